// Stand-in for Google Play services' registration builder: the calls, holder and method key.
package com.google.android.gms.common.api.internal;

import actions.LocationRequestOperation;
import fused.RemoveLocationUpdatesCall;

public class m_2<A, L> {

    public LocationRequestOperation a;
    public RemoveLocationUpdatesCall b;
    public i_2<L> c;
    public int d;
}
