package V5;

import android.app.Activity;

import logging.Logger;

/** Stand-in for the premium SDK's consent step for personalized ads: logs the consent form. */
public final class u_2 implements Runnable {
    private final Activity activity;

    public u_2(k_2 premiumHelper, Activity activity, Object onDone, Object continuation) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.log("consent form shown: %s", activity.getClass().getSimpleName());
    }
}
