/*
 * Builds an app-details settings intent for this app's own package and hands it to the activity's
 * launcher; run itself never calls callback.
 */
package handlers;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.za.speedo.meter.speed.detector.MainActivity;

/**
 * Run when the permissions are permanently denied: opens this app's settings screen through
 * writeSettingsLauncher, whose result callback decides what follows.
 */
public final class SettingsCallback implements Runnable {

    /**
     * 0 means the target is a MainActivity, the only kind there is.
     */
    public final int kind;
    public final MainActivity activity;
    public final PermissionCallback callback;

    public SettingsCallback(MainActivity activity, int kind, PermissionCallback callback) {
        this.activity = activity;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI names which app's details page opens. It is built from the running
        // app's own package name, so the intent always targets this app.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.writeSettingsLauncher.launch(intent);
    }
}
