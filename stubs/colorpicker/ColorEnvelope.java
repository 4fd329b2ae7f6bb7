package colorpicker;

/** Stand-in for the colour picker's selection: the chosen colour. */
public final class ColorEnvelope {
    public final int color;

    public ColorEnvelope(int color) {
        this.color = color;
    }
}
