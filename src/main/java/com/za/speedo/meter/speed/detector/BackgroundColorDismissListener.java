/*
 * Button handler that simply dismisses its dialog; the background colour picker registers it as
 * its dismiss listener.
 */
package com.za.speedo.meter.speed.detector;

import android.content.DialogInterface;

public final class BackgroundColorDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
