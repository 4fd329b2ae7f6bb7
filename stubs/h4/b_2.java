package h4;

/** Stand-in for the colour picker's selection: a is the colour. */
public final class b_2 {
    public final int a;

    public b_2(int a) {
        this.a = a;
    }
}
