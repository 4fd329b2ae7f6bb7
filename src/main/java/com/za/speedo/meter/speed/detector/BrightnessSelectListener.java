/*
 * Single-choice handler that writes each tapped row index into a one-element array shared with the
 * dialog's OK button, which later reads the latest choice.
 */
package com.za.speedo.meter.speed.detector;

import android.content.DialogInterface;

public final class BrightnessSelectListener implements DialogInterface.OnClickListener {
    public final int[] selection;

    public BrightnessSelectListener(int[] selected) {
        this.selection = selected;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        selection[0] = which;
    }
}
