package com.zipoapps.premiumhelper.ui.relaunch;

import android.app.Activity;

import premium.Offer;
import premium.PremiumController;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public class RelaunchPremiumActivity extends Activity {
    public Offer offer;
    public PremiumController premiumHelper;
    public String source;
}
