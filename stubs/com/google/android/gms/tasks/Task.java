// Stand-in for Google Play services' Task: completes once, then runs what waits (not thread-safe).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {

    private List<Runnable> waiting = new ArrayList<>();
    T result;

    Task() {
    }

    void complete(T value) {
        if (waiting == null) {
            throw new IllegalStateException("Task is already complete");
        }
        result = value;
        List<Runnable> toRun = waiting;
        waiting = null;
        toRun.forEach(Runnable::run);
    }

    void whenComplete(Runnable runnable) {
        if (waiting == null) {
            runnable.run();
        } else {
            waiting.add(runnable);
        }
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<T, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        // A throwing continuation escapes into complete() here; in Play services it fails the next
        // task instead.
        whenComplete(() -> executor.execute(() -> next.setResult(continuation.then(this))));
        return next.getTask();
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenComplete(() -> executor.execute(() -> {
            Task<R> inner = continuation.then(this);
            inner.whenComplete(() -> next.setResult(inner.result));
        }));
        return next.getTask();
    }
}
