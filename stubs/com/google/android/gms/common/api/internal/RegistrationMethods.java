// Stand-in for Google Play services' registration methods: register and unregister method.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.location.RemoveLocationUpdatesCall;

import actions.LocationRequestOperation;

public final class RegistrationMethods {

    final RegisterListenerMethod register;
    final UnregisterListenerMethod unregister;

    public RegistrationMethods(RegisterListenerMethod register, UnregisterListenerMethod unregister) {
        this.register = register;
        this.unregister = unregister;
    }

    // The registration builder: the calls, holder and method key.
    public static class Builder<A, L> {

        public LocationRequestOperation register;
        public RemoveLocationUpdatesCall unregister;
        public ListenerHolder<L> holder;
        public int methodKey;
    }
}
