package com.zipoapps.permissions;

import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the premium SDK's permission requester: checks and requests the permissions through
 * the Activity permission API and runs its granted, denied, rationale or permanently denied
 * handler.
 */
public final class MultiplePermissionsRequester implements FragmentActivity.PermissionResultListener {
    public Runnable onGranted;
    public Runnable onDenied;
    public Runnable onRationale;
    public Runnable onPermanentlyDenied;
    private final FragmentActivity activity;
    private final String[] permissions;

    public MultiplePermissionsRequester(FragmentActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
        activity.permissionResultListener = this;
    }

    public boolean hasPermission() {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request() {
        if (hasPermission()) {
            onGranted.run();
        } else if (shouldShowRationale()) {
            onRationale.run();
        } else {
            requestPermissions();
        }
    }

    public void requestPermissions() {
        activity.requestPermissions(permissions, 1);
    }

    @Override
    public void onResult(String[] requested, int[] grantResults) {
        if (hasPermission()) {
            onGranted.run();
        } else if (shouldShowRationale()) {
            onDenied.run();
        } else {
            onPermanentlyDenied.run();
        }
    }

    private boolean shouldShowRationale() {
        for (String permission : permissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }
}
