// Stand-in for Google Play services' register listener call: the methods and the task to complete.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisterListenerCall {

    final RegistrationMethods methods;
    final TaskCompletionSource<Void> source;

    public RegisterListenerCall(RegistrationMethods methods, TaskCompletionSource<Void> source) {
        this.methods = methods;
        this.source = source;
    }
}
