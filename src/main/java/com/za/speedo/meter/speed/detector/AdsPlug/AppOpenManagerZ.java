/*
 * Shows a full-screen app-open ad when the app process comes back to the foreground, unless the
 * tracked activity is the splash screen. The constructor registers the manager for per-activity
 * callbacks, which record the current activity, and for process lifecycle events, whose start
 * event triggers the show attempt. When no fresh ad is held, that start event requests a new one
 * through a load callback that is given this manager.
 */
package com.za.speedo.meter.speed.detector.AdsPlug;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import requests.AdLoadRequest;

import wrappers.RemoteObjectWrapper;

import com.google.android.gms.internal.ads.AppOpenAdImpl;
import com.za.speedo.meter.speed.detector.R;
import com.za.speedo.meter.speed.detector.SplashActivity;

import builders.RequestBuilder;

import logging.RemoteCallLogger;

import java.util.Date;

import adcallbacks.AppOpenContentCallback;
import adcallbacks.AppOpenLoadCallback;

public class AppOpenManagerZ implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every instance shares it; onActivityStopped resets it to false.
     */
    public static boolean isShowingAd = false;
    public AppOpenAdImpl appOpenAd = null;
    public Activity currentActivity;
    public final AppControllerZ appController;

    /**
     * Epoch milliseconds of the last load, compared with the current time in isAdAvailable.
     */
    public long loadTime = 0;

    public AppOpenManagerZ(AppControllerZ appController) {
        this.appController = appController;
        this.appController.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // Returning early while a fresh ad is held keeps repeated start events from sending extra
        // load requests.
        if (isAdAvailable()) {
            return;
        }

        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
        Context context = appController;
        AppOpenAdImpl.load(context, context.getString(R.string.admob_startup), new AdLoadRequest(new RequestBuilder(9)), loadCallback);
    }

    // A loaded ad is only used within four hours of loading.
    public final boolean isAdAvailable() {
        // For example, an ad loaded at 1,000 and checked at 14,401,000 gives a difference of
        // exactly 14,400,000, which is not less, so it counts as expired.
        return appOpenAd != null && (new Date().getTime() - loadTime) < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // On the splash screen nothing happens, not even a load.
        if (currentActivity instanceof SplashActivity) {
        } else {
            if (!isShowingAd && isAdAvailable()) {
                Log.d("AdTag", "Will show ad.");
                AppOpenContentCallback contentCallback = new AppOpenContentCallback(this);
                // With ads disabled the callback is built but neither a show nor a load follows.
                if (!AppControllerZ.adsDisabled) {
                    AppOpenAdImpl appOpenAd1 = appOpenAd;
                    appOpenAd1.contentCallbackWrapper.contentCallback = contentCallback;
                    Activity mainActivity = currentActivity;
                    try {
                        appOpenAd1.remoteAd.show(new RemoteObjectWrapper(mainActivity), appOpenAd1.contentCallbackWrapper);
                    } catch (RemoteException e) {
                        // A remote failure is only logged, and the held ad stays in place.
                        RemoteCallLogger.logError("#007 Could not call remote method.", e);
                    }
                }
            } else {
                Log.d("AdTag", "Can not show ad.");
                // This branch also runs while an ad is showing, and loadAd then returns at once if
                // the held ad is still fresh.
                loadAd();
            }
        }
    }


    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public final void onActivityDestroyed(Activity activity) {
        // This clears the field when any activity is destroyed, not only the tracked one.
        currentActivity =null;
    }

    public final void onActivityPaused(Activity activity) {
    }

    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public final void onActivityStarted(Activity activity) {
        // Resume and start both record the activity, so onStart sees the one entering the
        // foreground.
        currentActivity = activity;
    }

    public final void onActivityStopped(Activity activity) {
        isShowingAd =false;
    }
}
