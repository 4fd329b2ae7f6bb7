package com.applovin.exoplayer2.e;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public final class p_2 {
    public long a(long timeUs) {
        return timeUs;
    }
}
