/*
 * The target's type depends on the method called: a MainActivity for the permission result, a
 * DeferredConnector for bundles, and a ConfigClient for chaining fetch and activation tasks.
 */
package app.speedometer.util;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.za.speedo.meter.speed.detector.MainActivity;

import bundles.BundleReceiver;
import connector.DeferredConnector;
import remoteconfig.ActivationContinuation;
import remoteconfig.ConfigClient;

/**
 * Callback shared by several interfaces; the type of the target depends on the interface being invoked.
 */
public final class SequencedCallbacks implements ActivityResultCallback, SuccessContinuation, BundleReceiver {

    public final Object target;

    public SequencedCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        MainActivity activity = (MainActivity) target;
        // Without permission once the request returns, the screen exits with a message instead of
        // starting updates.
        if (activity.permissionsRequester.hasPermission()) {
            activity.startLocationUpdates();
        } else {
            activity.exitWithMessage();
        }
    }

    @Override
    public void receive(Bundle bundle) {
        DeferredConnector connector = (DeferredConnector) target;
        connector.receiver.receive(bundle);
    }

    @Override
    public Task then(Object callbacks) {
        ConfigClient sequence = (ConfigClient) target;
        Task fetchedTask = sequence.fetchedCache.get();
        Task activatedTask = sequence.activatedCache.get();

        // whenAllComplete finishes once both tasks finish, whether they succeeded or failed, so
        // the continuation sees each outcome; the returned task is built from the cached tasks
        // alone.
        Task allTasks = Tasks.whenAllComplete(fetchedTask, activatedTask);
        ActivationContinuation continuation = new ActivationContinuation(sequence, fetchedTask, activatedTask);
        // The continuation runs on the config client's executor.
        return allTasks.continueWithTask(sequence.executor, continuation);
    }
}
