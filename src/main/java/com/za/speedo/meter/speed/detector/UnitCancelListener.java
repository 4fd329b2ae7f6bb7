/*
 * No-op negative-button handler for the unit dialog, so the stored unit stays unchanged.
 */
package com.za.speedo.meter.speed.detector;

import android.content.DialogInterface;

public final class UnitCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
