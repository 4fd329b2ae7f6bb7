package com.zipoapps.premiumhelper.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.PremiumHelper;

/** Stand-in for the premium SDK's splash screen: starts the app's main activity and finishes. */
public class PHSplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, PremiumHelper.Companion.getInstance().mainActivityClass));
        finish();
    }
}
