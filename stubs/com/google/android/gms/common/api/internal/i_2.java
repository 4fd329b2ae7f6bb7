// Stand-in for Google Play services' listener holder: listener, its looper, its key.
package com.google.android.gms.common.api.internal;

import android.os.Looper;

public final class i_2<L> {

    public final a_2<L> c;
    public final Looper looper;
    public final L listener;

    public i_2(Looper looper, L listener) {
        this.looper = looper;
        this.listener = listener;
        this.c = new a_2<>(listener);
    }

    // Equal for the same listener object, so a key built later finds the registration.
    public static final class a_2<L> {

        private final L listener;

        public a_2(L listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_2 && ((a_2<?>) other).listener == listener;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener);
        }
    }
}
