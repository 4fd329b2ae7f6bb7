/*
 * Negative-button handler for the brightness dialog that does nothing, so the stored brightness
 * stays unchanged.
 */
package com.za.speedo.meter.speed.detector;

import android.content.DialogInterface;

public final class BrightnessCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
