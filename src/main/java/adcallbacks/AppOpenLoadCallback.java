/*
 * Records each loaded app-open ad on the manager together with the moment it arrived, so the
 * manager holds the newest ad and can later measure its age.
 */
package adcallbacks;

import com.google.android.gms.internal.ads.AppOpenAdImpl;
import com.za.speedo.meter.speed.detector.AdsPlug.AppOpenManagerZ;

import java.util.Date;

/**
 * Keeps a loaded app-open ad and its load time in the manager.
 */
public final class AppOpenLoadCallback extends AppOpenAdImpl.LoadCallback {

    public final AppOpenManagerZ manager;

    public AppOpenLoadCallback(AppOpenManagerZ manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(AppOpenAdImpl ad) {
        manager.appOpenAd = ad;
        manager.loadTime = new Date().getTime();
    }
}
