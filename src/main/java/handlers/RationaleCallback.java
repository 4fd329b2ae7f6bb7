/*
 * Shows a single-button dialog with the location rationale. Only tapping OK calls
 * requestPermissions on the held requester, so closing the dialog any other way asks for nothing.
 */
package handlers;

import android.app.AlertDialog;

import com.za.speedo.meter.speed.detector.MainActivity;
import com.za.speedo.meter.speed.detector.R;
import com.zipoapps.permissions.MultiplePermissionsRequester;

/**
 * Explains why the location is needed, then asks for the permissions again.
 */
public final class RationaleCallback implements Runnable {

    public final MainActivity activity;
    public final MultiplePermissionsRequester requester;

    public RationaleCallback(MainActivity activity, MultiplePermissionsRequester requester) {
        this.activity = activity;
        this.requester = requester;
    }

    @Override
    public final void run() {
        // The builder takes the activity, so the dialog belongs to that activity's window.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.location_permission_rationale)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> requester.requestPermissions())
                .show();
    }
}
