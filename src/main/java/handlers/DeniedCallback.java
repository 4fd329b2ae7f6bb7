/*
 * Wraps a PermissionCallback as a Runnable that reports false to it each time run is called.
 */
package handlers;

/**
 * Run by the requester when a permission is denied but may still be asked for again.
 */
public final class DeniedCallback implements Runnable {

    public final PermissionCallback callback;

    public DeniedCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onResult(false);
    }
}
