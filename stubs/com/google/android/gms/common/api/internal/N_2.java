// Stand-in for Google Play services' register listener method: carries the registration.
package com.google.android.gms.common.api.internal;

public final class N_2 {

    final m_2<?, ?> registration;

    public N_2(m_2<?, ?> registration, i_2<?> holder, int methodKey) {
        this.registration = registration;
    }
}
