/*
 * Helpers for reading the system auto-rotate setting and for showing a modal confirm dialog whose
 * OK button runs a given action.
 */
package app.speedometer.util;

import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.za.speedo.meter.speed.detector.R;

import logging.Logger;

public final class SettingsDialogHelper {

    public static boolean isAutoRotateEnabled(Context context) {
        try {
            // A value of 1 means auto-rotate is on; a missing setting is logged and treated as
            // off.
            return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Settings.SettingNotFoundException e) {
            Logger.log(e);
            return false;
        }
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so only its buttons close it;
     * i is the string resource shown as the message.
     */
    public static void showConfirmDialog(Context context, int i, Runnable action) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_confirm);
        dialog.setCancelable(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        ((TextView) dialog.findViewById(R.id.textView)).setText(i);

        dialog.findViewById(R.id.cancelButton).setOnClickListener(new DialogOrActivityClickListener(dialog, 0));
        dialog.findViewById(R.id.okButton).setOnClickListener(new DismissThenRunClickListener(dialog, action));

        dialog.show();
    }
}
