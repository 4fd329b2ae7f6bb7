/*
 * Receives true from GrantedCallback and false from DeniedCallback.
 */
package handlers;

/**
 * Told the outcome of a permission request.
 */
public interface PermissionCallback {
    void onResult(boolean granted);
}
