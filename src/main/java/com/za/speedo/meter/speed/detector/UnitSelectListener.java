/*
 * Single-choice handler that stores each tapped row index in a one-element array shared with the
 * unit dialog's OK button, which reads the final choice.
 */
package com.za.speedo.meter.speed.detector;

import android.content.DialogInterface;

public final class UnitSelectListener implements DialogInterface.OnClickListener {
    public final int[] selection;

    public UnitSelectListener(int[] selected) {
        this.selection = selected;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        selection[0] = which;
    }
}
