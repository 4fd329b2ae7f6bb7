package views;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public final class ItemGroup {
    public interface Listener {
    }
}
