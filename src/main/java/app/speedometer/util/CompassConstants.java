/*
 * Holds nine compass headings in 45-degree steps from 0 through 360, plus a label array that
 * starts null.
 */
package app.speedometer.util;

public final class CompassConstants {

    public static final int[] compassHeadings = new int[]{0, 45, 90, 135, 180, 225, 270, 315, 360};
    public static String[] unitLabels = null;
}
