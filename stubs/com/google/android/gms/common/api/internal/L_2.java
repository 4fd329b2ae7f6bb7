// Stand-in for Google Play services' registration methods: register and unregister method.
package com.google.android.gms.common.api.internal;

public final class L_2 {

    final N_2 register;
    final O_2 unregister;

    public L_2(N_2 register, O_2 unregister) {
        this.register = register;
        this.unregister = unregister;
    }
}
