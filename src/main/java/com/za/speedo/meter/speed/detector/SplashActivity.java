/*
 * Launch splash screen that keeps the base class's startup behaviour and then logs a screen event
 * named "loading_screen".
 */
package com.za.speedo.meter.speed.detector;

import com.zipoapps.premiumhelper.Premium;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends PHSplashActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Premium.logScreen("loading_screen");
    }
}
