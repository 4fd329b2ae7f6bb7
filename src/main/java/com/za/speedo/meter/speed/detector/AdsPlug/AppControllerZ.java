/*
 * Application entry point, run once per process. It initialises the premium helper first, then
 * creates the app-open ad manager and keeps it in a field for as long as the Application lives.
 */
package com.za.speedo.meter.speed.detector.AdsPlug;

import android.app.Application;

import com.za.speedo.meter.speed.detector.MainActivity;
import com.za.speedo.meter.speed.detector.R;

import com.zipoapps.premiumhelper.PremiumHelper;

/**
 * The Application: sets up the premium helper with the main screen and the legal links, and
 * starts the app-open ads.
 */
public class AppControllerZ extends Application {

    /**
     * While true, no app-open ad is shown.
     */
    public static boolean adsDisabled = false;
    public AppOpenManagerZ appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        PremiumHelper.init(this, MainActivity.class, getString(R.string.privacy_policy_link), getString(R.string.terms_link));
        appOpenManager = new AppOpenManagerZ(this);
    }
}
