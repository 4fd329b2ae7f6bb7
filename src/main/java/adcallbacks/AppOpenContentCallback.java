/*
 * Handles an app-open ad's full-screen events. Showing raises the static isShowingAd flag.
 * Dismissal drops the manager's held ad, lowers the flag, then asks that same manager to load a
 * replacement.
 */
package adcallbacks;

import com.google.android.gms.internal.ads.AppOpenAdImpl;
import com.za.speedo.meter.speed.detector.AdsPlug.AppOpenManagerZ;

/**
 * Marks the app-open ad as showing; once it is dismissed, drops it and loads the next one.
 */
public final class AppOpenContentCallback extends AppOpenAdImpl.ContentCallback {

    public final AppOpenManagerZ manager;

    public AppOpenContentCallback(AppOpenManagerZ manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdShowed() {
        AppOpenManagerZ.isShowingAd = true;
    }

    @Override
    public final void onAdDismissed() {
        manager.appOpenAd = null;
        AppOpenManagerZ.isShowingAd = false;
        manager.loadAd();
    }
}
