/*
 * Runnable whose work is chosen by the kind and runs against a target stored at construction; the
 * target's class must match the kind, or the cast throws ClassCastException when it runs.
 */
package app.speedometer.util;

import android.view.KeyEvent;

import com.za.speedo.meter.speed.detector.MainActivity;

import views.LayoutView;

/**
 * Kind 0 leaves the main screen; any other kind lays out the view again.
 */
public final class DeferredViewActionRunnable implements Runnable {

    public final int kind;
    public final KeyEvent.Callback target;

    public DeferredViewActionRunnable(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((MainActivity) target).exitWithMessage();
                break;
            }
            default:
                ((LayoutView) target).requestLayout();
        }
    }
}
