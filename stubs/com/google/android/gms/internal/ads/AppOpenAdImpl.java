package com.google.android.gms.internal.ads;

import android.content.Context;

import logging.Logger;
import requests.AdLoadRequest;
import wrappers.RemoteObjectWrapper;

/**
 * Stand-in for the ads SDK's app-open ad: a load answers at once through the load callback;
 * showing (remoteAd.show) calls the content callback in
 * contentCallbackWrapper.contentCallback as shown, then dismissed.
 */
public final class AppOpenAdImpl {
    public final Remote remoteAd = new Remote();
    public final Wrapper contentCallbackWrapper = new Wrapper();

    public static void load(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        Logger.log("app-open ad loaded: %s", adUnitId);
        callback.onAdLoaded(new AppOpenAdImpl());
    }

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(AppOpenAdImpl ad);
    }

    public abstract static class ContentCallback {
        public abstract void onAdShowed();

        public abstract void onAdDismissed();
    }

    public static final class Wrapper {
        public ContentCallback contentCallback;
    }

    public static final class Remote {
        public void show(RemoteObjectWrapper activity, Wrapper wrapper) throws android.os.RemoteException {
            Logger.log("app-open ad shown");
            wrapper.contentCallback.onAdShowed();
            wrapper.contentCallback.onAdDismissed();
        }
    }
}
