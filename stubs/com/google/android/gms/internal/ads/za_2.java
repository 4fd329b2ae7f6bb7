package com.google.android.gms.internal.ads;

import android.content.Context;

import logging.Logger;
import requests.AdLoadRequest;
import wrappers.RemoteObjectWrapper;

/**
 * Stand-in for the ads SDK's app-open ad: a load answers at once through the load callback;
 * showing (a.d2) calls the content callback in b.c as shown, then dismissed.
 */
public final class za_2 {
    public final Remote a = new Remote();
    public final Wrapper b = new Wrapper();

    public static void a(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        Logger.log("app-open ad loaded: %s", adUnitId);
        callback.onAdLoaded(new za_2());
    }

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(za_2 ad);
    }

    public abstract static class ContentCallback {
        public abstract void onAdShowed();

        public abstract void onAdDismissed();
    }

    public static final class Wrapper {
        public ContentCallback c;
    }

    public static final class Remote {
        public void d2(RemoteObjectWrapper activity, Wrapper wrapper) throws android.os.RemoteException {
            Logger.log("app-open ad shown");
            wrapper.c.onAdShowed();
            wrapper.c.onAdDismissed();
        }
    }
}
