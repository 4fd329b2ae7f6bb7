package com.zipoapps.premiumhelper.ui.startlikepro;

import android.app.Activity;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public class StartLikeProActivity extends Activity {
    public void i() {
    }
}
