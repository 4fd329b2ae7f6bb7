/*
 * Three fixed choices with no fields or behaviour attached.
 */
package modes;

/**
 * Screen orientation chosen by the landscape and reverse-portrait (HUD) toggles.
 */
public enum OrientationMode {
    LANDSCAPE, PORTRAIT, PORTRAIT_REVERSE
}
