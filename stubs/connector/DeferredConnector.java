package connector;

import java.util.ArrayList;
import java.util.List;

import bundles.BundleReceiver;
import registry.Registrar;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public final class DeferredConnector {
    public Registrar registrar;
    public final List<Object> pendingHandlers = new ArrayList<>();
    public BundleReceiver receiver;
}
