package k4;

/** Stand-in for the colour picker's listener: a(selection) takes the chosen colour. */
public interface a_2 {
    void a(h4.b_2 selection);
}
