/*
 * Dialog button listener built with an OpenLocationSettingsRunnable: the button cancels the
 * dialog, then opens the system location settings, whichever button index was pressed.
 */
package app.speedometer.util;

import android.content.DialogInterface;

public final class CancelAndRunClickListener implements DialogInterface.OnClickListener {

    public final Runnable action;

    public CancelAndRunClickListener(OpenLocationSettingsRunnable action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        action.run();
    }
}
