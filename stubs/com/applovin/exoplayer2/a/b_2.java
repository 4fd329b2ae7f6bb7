package com.applovin.exoplayer2.a;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public final class b_2 {
    public static final class a_2 {
    }
}
