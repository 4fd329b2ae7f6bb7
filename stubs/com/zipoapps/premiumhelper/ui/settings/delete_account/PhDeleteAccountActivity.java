package com.zipoapps.premiumhelper.ui.settings.delete_account;

import android.app.Activity;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public class PhDeleteAccountActivity extends Activity {
    public interface b_2 {
        void b(String data);
    }
}
