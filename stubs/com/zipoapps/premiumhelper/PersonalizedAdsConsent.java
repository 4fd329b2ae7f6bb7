package com.zipoapps.premiumhelper;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import logging.Logger;

/** Stand-in for the premium SDK's consent step for personalized ads: logs the consent form. */
public final class PersonalizedAdsConsent implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Activity activity;

    /**
     * Keeps only the activity: premiumHelper, onDone and continuation are dropped, so this stub
     * never runs onDone.
     */
    public PersonalizedAdsConsent(PremiumHelper premiumHelper, Activity activity, Object onDone, Object continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Logger.log("consent form shown: %s", activity.getClass().getSimpleName());
        return Unit.INSTANCE;
    }
}
