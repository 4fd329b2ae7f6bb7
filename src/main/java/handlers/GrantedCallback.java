/*
 * Wraps a PermissionCallback as a Runnable that reports true to it each time run is called.
 */
package handlers;

/**
 * Run by the requester when every permission is granted.
 */
public final class GrantedCallback implements Runnable {

    public final PermissionCallback callback;

    public GrantedCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onResult(true);
    }
}
