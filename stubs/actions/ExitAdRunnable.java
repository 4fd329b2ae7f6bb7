package actions;

import android.app.Activity;

import premium.AdsManager;

/** Stand-in for the premium SDK's exit step: the exit interstitial, then the activity finishes. */
public final class ExitAdRunnable implements Runnable {
    private final Activity activity;
    private final AdsManager adsManager;

    public ExitAdRunnable(Activity activity, AdsManager adsManager) {
        this.activity = activity;
        this.adsManager = adsManager;
    }

    @Override
    public void run() {
        adsManager.showInterstitialAd(activity, null, false, false);
        activity.finish();
    }
}
