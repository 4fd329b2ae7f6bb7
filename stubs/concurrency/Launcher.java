package concurrency;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public final class Launcher {
    public static void launch(Object scope, Object context, Object job, int flags) {
    }
}
