/*
 * No-op button handler; the reset dialog uses it for "No", so that answer changes nothing.
 */
package com.za.speedo.meter.speed.detector;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
