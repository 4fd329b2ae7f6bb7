package colorpicker;

/** Stand-in for the colour picker's listener: onColorSelected(selection) takes the chosen colour. */
public interface ColorListener {
    void onColorSelected(ColorEnvelope selection);
}
