// Stand-in for Google Play services' Continuation: turns a completed task into a result.
package com.google.android.gms.tasks;

public interface Continuation<T, R> {

    /**
     * This declares no Exception, unlike Play services' then.
     */
    R then(Task<T> task);
}
