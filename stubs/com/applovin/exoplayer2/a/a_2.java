package com.applovin.exoplayer2.a;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public final class a_2 {
    public static void k(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void x(a_2 collector) {
    }
}
