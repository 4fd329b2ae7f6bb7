// Stand-in for Google Play services' fused location client: updates come from Android's LocationManager.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FusedLocationProviderClient {

    public static final Api API_KEY = new Api();

    public final GoogleApiManager apiManager = new GoogleApiManager();
    // The application context, for its LocationManager.
    public final Context context;

    public FusedLocationProviderClient(Context context, Activity activity, Api api, Api.ApiOptions options,
            GoogleApi.Settings config) {
        this.context = context.getApplicationContext();
    }

    // Runs on the main looper after registrations posted earlier; true if updates were removed.
    public Task<Boolean> unregisterListener(ListenerHolder.ListenerKey<?> key, int methodKey) {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        apiManager.handler.post(() -> apiManager.unregister(key, source));
        return source.getTask();
    }
}
