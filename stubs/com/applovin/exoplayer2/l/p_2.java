package com.applovin.exoplayer2.l;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public final class p_2 {
    public interface a_2 {
        void invoke(Object callback);
    }
}
