package com.zipoapps.permissions;

import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the premium SDK's permission requester: checks and requests the permissions through
 * the Activity permission API and runs f (granted), g (denied), h (rationale) or i (permanently
 * denied).
 */
public final class MultiplePermissionsRequester implements FragmentActivity.PermissionResultListener {
    public Runnable f;
    public Runnable g;
    public Runnable h;
    public Runnable i;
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

    public boolean j() {
        return hasPermission();
    }

    public void i() {
        if (hasPermission()) {
            f.run();
        } else if (shouldShowRationale()) {
            h.run();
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
            f.run();
        } else if (shouldShowRationale()) {
            g.run();
        } else {
            i.run();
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
