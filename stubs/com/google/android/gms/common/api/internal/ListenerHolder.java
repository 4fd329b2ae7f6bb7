// Stand-in for Google Play services' listener holder: listener, its looper, its key.
package com.google.android.gms.common.api.internal;

import android.os.Looper;

public final class ListenerHolder<L> {

    private final ListenerKey<L> listenerKey;
    public final Looper looper;
    public final L listener;

    public ListenerHolder(Looper looper, L listener) {
        this.looper = looper;
        this.listener = listener;
        this.listenerKey = new ListenerKey<>(listener);
    }

    public ListenerKey<L> getListenerKey() {
        return listenerKey;
    }

    // Equal for the same listener object, so a key built later finds the registration.
    public static final class ListenerKey<L> {

        private final L listener;

        public ListenerKey(L listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ListenerKey && ((ListenerKey<?>) other).listener == listener;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener);
        }
    }
}
