package localization;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public final class Locales {
    public static final Locales EMPTY = new Locales(new PlatformLocales(null));
    public final PlatformLocales wrapped;

    public Locales(PlatformLocales wrapped) {
        this.wrapped = wrapped;
    }
}
