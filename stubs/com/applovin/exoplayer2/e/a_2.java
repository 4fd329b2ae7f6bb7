package com.applovin.exoplayer2.e;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public final class a_2 {
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
