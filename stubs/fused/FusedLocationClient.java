// Stand-in for Google Play services' fused location client: updates come from Android's LocationManager.
package fused;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.internal.i_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiClient;
import api.ApiDescriptor;

public class FusedLocationClient {

    public static final ApiDescriptor API_KEY = new ApiDescriptor();

    public final e_2 apiManager = new e_2();
    // The application context, for its LocationManager.
    public final Context context;

    public FusedLocationClient(Context context, Activity activity, ApiDescriptor api, ApiDescriptor.Options options,
            ApiClient.Config config) {
        this.context = context.getApplicationContext();
    }

    // Runs on the main looper after registrations posted earlier; true if updates were removed.
    public Task<Boolean> unregisterListener(i_2.a_2<?> key, int methodKey) {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        apiManager.p.post(() -> apiManager.unregister(key, source));
        return source.getTask();
    }
}
