/*
 * Dialog button listener that cancels the dialog and then runs a DeferredViewActionRunnable; the
 * index of the pressed button plays no part, so every button it is set on acts alike.
 */
package app.speedometer.util;

import android.content.DialogInterface;

public final class CancelAndRunAltClickListener implements DialogInterface.OnClickListener {

    public final Runnable action;

    public CancelAndRunAltClickListener(DeferredViewActionRunnable action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        action.run();
    }
}
