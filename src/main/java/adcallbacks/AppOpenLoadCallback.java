package adcallbacks;

import com.google.android.gms.internal.ads.za_2;
import com.za.speedo.meter.speed.detector.AdsPlug.AppOpenManagerZ;

import java.util.Date;

/**
 * Keeps a loaded app-open ad and its load time in the manager.
 */
public final class AppOpenLoadCallback extends za_2.LoadCallback {

    public final AppOpenManagerZ manager;

    public AppOpenLoadCallback(AppOpenManagerZ manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(za_2 ad) {
        manager.appOpenAd = ad;
        manager.loadTime = new Date().getTime();
    }
}
