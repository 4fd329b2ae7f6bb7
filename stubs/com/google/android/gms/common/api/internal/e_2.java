// Stand-in for Google Play services' api manager: runs registrations on the main looper, keeps them by key.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.tasks.TaskCompletionSource;

import fused.FusedLocationClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class e_2 implements Handler.Callback {

    public final AtomicInteger k = new AtomicInteger();
    public final Handler p = new Handler(Looper.getMainLooper(), this);
    private final Map<i_2.a_2<?>, O_2> registrations = new HashMap<>();

    // Call statistics: none kept.
    public void f(TaskCompletionSource<?> source, int methodKey, FusedLocationClient client) {
    }

    // Message 8: register the K_2's call, replacing a registration under the same key.
    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 8) {
            return false;
        }
        X_2 call = ((K_2) message.obj).call;
        unregister(call.methods.unregister.key, new TaskCompletionSource<>());
        registrations.put(call.methods.unregister.key, call.methods.unregister);
        call.methods.register.registration.a.run(call.source);
        return true;
    }

    // On the main looper: run the key's unregister call, or complete with false.
    public void unregister(i_2.a_2<?> key, TaskCompletionSource<Boolean> source) {
        O_2 method = registrations.remove(key);
        if (method == null) {
            source.setResult(false);
        } else {
            method.registration.b.run(source);
        }
    }
}
