package X5;

/** Stand-in for the premium SDK's configuration key: y is the terms link, z the privacy link. */
public final class b_2<T> {
    public static final b_2<String> y = new b_2<>("");
    public static final b_2<String> z = new b_2<>("");
    public final T defaultValue;

    public b_2(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
