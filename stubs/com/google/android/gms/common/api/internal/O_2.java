// Stand-in for Google Play services' unregister listener method: the registration and its key.
package com.google.android.gms.common.api.internal;

public final class O_2 {

    final m_2<?, ?> registration;
    final i_2.a_2<?> key;

    public O_2(m_2<?, ?> registration, i_2.a_2<?> key) {
        this.registration = registration;
        this.key = key;
    }
}
