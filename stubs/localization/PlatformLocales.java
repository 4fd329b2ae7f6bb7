package localization;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public final class PlatformLocales {
    public PlatformLocales(Object locales) {
    }

    public boolean isEmpty() {
        return true;
    }
}
