/*
 * One object serves several callback interfaces by casting the stored target to the type each
 * method needs, so a given instance works only through the interface its target matches.
 */
package app.speedometer.util;

import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCallback;

import com.za.speedo.meter.speed.detector.MainActivity;

import events.Emitter;
import views.ItemGroup;

/**
 * Callback shared by several interfaces; the type of the target depends on the interface being invoked.
 */
public final class MainActivityCallbacks implements ActivityResultCallback, com.applovin.exoplayer2.l.p_2.a_2,
        com.applovin.exoplayer2.e.a_2.d_2, Emitter.Listener, ItemGroup.Listener {

    public final Object target;

    public MainActivityCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        MainActivity activity = (MainActivity) target;

        // On return from the write-settings screen, the decision rests on re-reading the
        // permission rather than on the result object; landscape is toggled only when writing is
        // now allowed on API 23 and later.
        boolean hasPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.System.canWrite(activity);
        if (hasPermission) {
            activity.toggleLandscape();
        }
    }

    @Override
    public void invoke(Object callback) {
        com.applovin.exoplayer2.a.a_2.k((com.applovin.exoplayer2.a.b_2.a_2) target, (com.applovin.exoplayer2.a.b_2) callback);
    }

    @Override
    public long timeUsToTargetTime(long sampleRateHz) {
        return ((com.applovin.exoplayer2.e.p_2) target).a(sampleRateHz);
    }
}
