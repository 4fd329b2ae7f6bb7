package views;

import java.util.List;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public final class ListSource {
    public interface Provider {
        List getList();
    }
}
