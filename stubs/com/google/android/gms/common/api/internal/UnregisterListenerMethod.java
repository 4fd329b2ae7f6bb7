// Stand-in for Google Play services' unregister listener method: the registration and its key.
package com.google.android.gms.common.api.internal;

public final class UnregisterListenerMethod {

    final RegistrationMethods.Builder<?, ?> registration;
    final ListenerHolder.ListenerKey<?> key;

    public UnregisterListenerMethod(RegistrationMethods.Builder<?, ?> registration, ListenerHolder.ListenerKey<?> key) {
        this.registration = registration;
        this.key = key;
    }
}
