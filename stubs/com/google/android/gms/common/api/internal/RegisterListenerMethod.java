// Stand-in for Google Play services' register listener method: carries the registration.
package com.google.android.gms.common.api.internal;

public final class RegisterListenerMethod {

    final RegistrationMethods.Builder<?, ?> registration;

    public RegisterListenerMethod(RegistrationMethods.Builder<?, ?> registration, ListenerHolder<?> holder, int methodKey) {
        this.registration = registration;
    }
}
