// Stand-in for Google Play services' api manager: runs registrations on the main looper, keeps them by key.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.location.FusedLocationProviderClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class GoogleApiManager implements Handler.Callback {

    public final AtomicInteger signInCount = new AtomicInteger();
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    private final Map<ListenerHolder.ListenerKey<?>, UnregisterListenerMethod> registrations = new HashMap<>();

    // Call statistics: none kept.
    public void recordCallStatistics(TaskCompletionSource<?> source, int methodKey, FusedLocationProviderClient client) {
    }

    // Message 8: register the ApiCallMessage's call, replacing a registration under the same key.
    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 8) {
            return false;
        }
        RegisterListenerCall call = ((ApiCallMessage) message.obj).call;
        unregister(call.methods.unregister.key, new TaskCompletionSource<>());
        registrations.put(call.methods.unregister.key, call.methods.unregister);
        call.methods.register.registration.register.run(call.source);
        return true;
    }

    // On the main looper: run the key's unregister call, or complete with false.
    public void unregister(ListenerHolder.ListenerKey<?> key, TaskCompletionSource<Boolean> source) {
        UnregisterListenerMethod method = registrations.remove(key);
        if (method == null) {
            source.setResult(false);
        } else {
            method.registration.unregister.run(source);
        }
    }
}
