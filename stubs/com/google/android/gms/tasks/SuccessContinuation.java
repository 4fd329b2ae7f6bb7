// Stand-in for Google Play services' SuccessContinuation: turns a task's result into the next task.
package com.google.android.gms.tasks;

public interface SuccessContinuation<T, R> {

    /**
     * This declares no Exception, unlike Play services' then.
     */
    Task<R> then(T result);
}
