/*
 * View click listener that dismisses its dialog before running the action, so the action runs with
 * the dialog already closed; SettingsDialogHelper puts it on the OK button.
 */
package app.speedometer.util;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog, then runs the action.
 */
public final class DismissThenRunClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Runnable action;

    public DismissThenRunClickListener(Dialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        action.run();
    }
}
