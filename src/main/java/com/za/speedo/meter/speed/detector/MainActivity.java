/*
 * Shows a speedometer, a digital readout and a compass as three pages of a view pager synced with
 * a bottom navigation bar and a side drawer, and feeds them fused location updates. onStart
 * registers for updates once location permission is granted and location services are on, and
 * onStop removes the same listener. Distance, maximum speed, average speed and start time live in
 * fields that are saved and restored with the instance state, and they are formatted into strings
 * using the unit stored in shared preferences. Orientation changes go through setOrientation,
 * which may write the system auto-rotate setting. Leaving on back press depends on the rate-dialog
 * configuration and the ad manager's exit handler.
 */
package com.za.speedo.meter.speed.detector;

import validation.PriorityValidator;

import actions.ExitAdRunnable;
import actions.LocationRequestOperation;

import app.speedometer.util.DeferredViewActionRunnable;
import app.speedometer.util.DrawerToggleClickListener;
import app.speedometer.util.GpsStatusChecker;
import app.speedometer.util.LocaleOrSettingsRunnable;
import app.speedometer.util.LocationUpdateCallback;
import app.speedometer.util.MainActivityCallbacks;
import app.speedometer.util.MultiCallbackAdapter;
import app.speedometer.util.CancelAndRunAltClickListener;
import app.speedometer.util.OpenLocationSettingsRunnable;
import app.speedometer.util.CancelAndRunClickListener;
import app.speedometer.util.PreferenceResultCallbacks;
import app.speedometer.util.SequencedCallbacks;
import app.speedometer.util.SettingsDialogHelper;
import app.speedometer.util.SettingsOrFinishRunnable;

import adapters.RequestCallback;

import com.google.android.gms.common.internal.Preconditions;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Api;

import callbacks.LocationPermissionCallback;

import com.google.android.gms.common.api.internal.ApiCallMessage;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;
import com.google.android.gms.common.api.internal.RegisterListenerCall;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import config.Configuration;
import config.PreferenceSource;

import continuation.StopContinuation;

import androidx.activity.result.contract.ActivityResultContracts;

import crash.CrashReporter;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import kotlin.NoWhenBranchMatchedException;

import flows.RateHelper;

import app.speedometer.CompassFragment;
import app.speedometer.SpeedoDisplayFragment;
import app.speedometer.SpeedometerFragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationExecutor;
import com.google.android.gms.location.RemoveLocationUpdatesCall;

import handlers.AdHelper;
import handlers.DeniedCallback;
import handlers.GrantedCallback;
import handlers.PermissionCallback;
import handlers.RationaleCallback;
import handlers.SettingsCallback;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import modes.OrientationMode;

import premium.AdsManager;
import premium.AppPreferences;
import premium.PremiumState;

import requests.LambdaHandler;
import requests.ResultCallback;
import requests.ResultHandler;

import screens.ScreenLauncher;

import java.util.ArrayList;

/**
 * Acts as the drawer's item listener and as the location-permission callback, whose grant handler
 * re-runs startLocationUpdates.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, LocationPermissionCallback {

    /**
     * Created in onCreate and used by both startLocationUpdates and onStop, so neither may run
     * before onCreate.
     */
    public FusedLocationProviderClient locationClient;
    public LocationRequest locationRequest;
    /**
     * One instance serves both registration and removal; onStop builds its removal key from this
     * same object.
     */
    public LocationUpdateCallback locationListener;
    public GpsStatusChecker locationHelper;
    public MultiplePermissionsRequester permissionsRequester;
    public SpeedometerFragment speedFragment;
    public SpeedoDisplayFragment digitalFragment;
    public CompassFragment compassFragment;
    public NavigationView navigationView;
    public ImageView resetButton;
    public DrawerLayout drawerLayout;
    public ViewPager viewPager;
    public BottomNavigationView bottomNavigation;
    /**
     * Stays null until the first page change, so the page listener then unchecks menu item 1
     * instead.
     */
    public MenuItem selectedMenuItem;
    public Location lastLocation;
    /**
     * Kept in metres, as resetStats divides by 1000 for kilometres and by 1609.34 for miles.
     */
    public double distance;
    /**
     * Speeds are in metres per second: multiplying by 3.6 gives km/h and by 2.23694 gives mph, so
     * 10 m/s shows as 36 or 22.
     */
    public double maxSpeed;
    public double averageSpeed;
    public long startTime;
    /**
     * Holds "k" or "m" from the speedo_unit preference (default "k"); it is read in onStart, and
     * in onCreate when restoring, and must be set before resetStats calls equals on it.
     */
    public String speedUnit;
    public String brightnessSetting;
    public int textColor;
    public OrientationMode orientationMode;
    /**
     * Set when reverse portrait is on; flipped only by togglePortraitReverse and saved under
     * "hudBol".
     */
    public boolean hudEnabled;
    public SharedPreferences preferences;
    public int backgroundColor;
    public ConstraintLayout rootLayout;

    /**
     * These start empty rather than null, so the fragment update calls never receive null before
     * the first conversion.
     */
    public String distanceText;
    public String speedText;
    public String maxSpeedText;
    public String averageSpeedText;
    public String speedLabel;
    public String distanceLabel;
    /**
     * All three launchers are registered in onCreate, because registerForActivityResult must be
     * called before the activity reaches the started state.
     */
    public ActivityResultLauncher<Intent> settingsLauncher;
    public ActivityResultLauncher<Intent> writeSettingsLauncher;
    public ActivityResultLauncher<Intent> locationSettingsLauncher;

    public MainActivity() {
        startTime = 0;
        hudEnabled = false;
        distanceText = "";
        speedText = "";
        maxSpeedText = "";
        averageSpeedText = "";
        speedLabel = "";
        distanceLabel = "";
    }

    /**
     * Toggles at once when auto-rotate is on, on API levels below 23, or when the app may write
     * system settings; otherwise it shows a confirmation dialog that runs
     * LocaleOrSettingsRunnable.
     */
    public final void requestLandscapeToggle() {
        if (SettingsDialogHelper.isAutoRotateEnabled(this) || Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(this)) {
            toggleLandscape();
        } else {
            SettingsDialogHelper.showConfirmDialog(this, R.string.landspace_rotation_mode, new LocaleOrSettingsRunnable(this, 0));
        }
    }

    /**
     * Uses the same three-way check as requestLandscapeToggle, but toggles reverse portrait and
     * gives the dialog a SettingsOrFinishRunnable.
     */
    public final void requestOrientationToggle() {
        if (SettingsDialogHelper.isAutoRotateEnabled(this) || Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(this)) {
            togglePortraitReverse();
        } else {
            SettingsDialogHelper.showConfirmDialog(this, R.string.portrait_reverse_rotation_mode, new SettingsOrFinishRunnable(this, 0));
        }
    }

    /**
     * Shows a short toast asking for auto-rotation and then finishes the activity.
     */
    public final void exitWithMessage() {
        Toast.makeText(this, R.string.enable_auto_rotation, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Handles three cases in order: register when permission and location are both available,
     * request permission when it is missing, or show the location-off dialog. If permission is
     * missing and location is also off, only the permission request runs; after a grant,
     * onLocationPermissionGranted calls this method again, which then reaches the location check.
     */
    @SuppressLint("MissingPermission")
    public final void startLocationUpdates() {
        if (permissionsRequester.hasPermission() && this.locationHelper.isLocationEnabled()) {

            FusedLocationProviderClient fusedLocationClient = this.locationClient;
            // When the client is null, nothing is registered and the method returns silently.
            if (fusedLocationClient != null) {
                LocationRequest locationRequest = this.locationRequest;
                LocationUpdateCallback locationUpdateCallback = this.locationListener;
                // Looper.myLooper() returns null on a thread without a looper, and the check below
                // then throws; onStart calls this method on the main thread, which has one.
                Looper looper = Looper.myLooper();
                Preconditions.checkNotNull(looper, "invalid null looper");
                Preconditions.checkNotNull(locationUpdateCallback, "Listener must not be null");
                // Registers the listener for location updates through the API manager.
                ListenerHolder listenerHolder = new ListenerHolder<>(looper, locationUpdateCallback);
                // The same unregister call is placed in the register operation and in the builder,
                // so both sides refer to one listener holder.
                RemoveLocationUpdatesCall unregisterCall = new RemoveLocationUpdatesCall(fusedLocationClient, listenerHolder);
                LocationRequestOperation registerCall = new LocationRequestOperation(unregisterCall, locationRequest);
                RegistrationMethods.Builder registration = new RegistrationMethods.Builder<>();
                registration.register = registerCall;
                registration.unregister = unregisterCall;
                registration.holder = listenerHolder;
                // The method key is passed unchanged to the register method and to the call
                // statistics below.
                registration.methodKey = 2436;
                ListenerHolder.ListenerKey listenerKey = listenerHolder.getListenerKey();
                Preconditions.checkNotNull(listenerKey, "Key must not be null");
                ListenerHolder registeredHolder = registration.holder;
                int methodKey = registration.methodKey;
                RegisterListenerMethod registerMethod = new RegisterListenerMethod(registration, registeredHolder, methodKey);
                UnregisterListenerMethod unregisterMethod = new UnregisterListenerMethod(registration, listenerKey);
                // Fails if the holder's listener key has already been cleared.
                Preconditions.checkNotNull(registeredHolder.getListenerKey(), "Listener has already been released.");
                GoogleApiManager apiManager = fusedLocationClient.apiManager;
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                // Statistics are recorded against the task source before the call is queued.
                apiManager.recordCallStatistics(taskCompletionSource, methodKey, fusedLocationClient);
                RegisterListenerCall registrationCall = new RegisterListenerCall(new RegistrationMethods(registerMethod, unregisterMethod), taskCompletionSource);
                // The message carries the API manager's current sign-in count along with the
                // registration call.
                ApiCallMessage message = new ApiCallMessage(registrationCall, apiManager.signInCount.get(), fusedLocationClient);
                Handler handler = apiManager.handler;
                // Registration then runs on the API manager's handler, so this method returns
                // before it completes.
                handler.sendMessage(handler.obtainMessage(8, message));
                taskCompletionSource.getTask();
            }

            return;
        }
        if (!permissionsRequester.hasPermission()) {

            MultiplePermissionsRequester multiplePermissionsRequester = this.permissionsRequester;
            // Only a grant triggers anything; a denial reaches this callback with false and does
            // nothing.
            PermissionCallback permissionCallback = new PermissionCallback() {
                @Override
                public void onResult(boolean granted) {
                    if (granted) {
                        onLocationPermissionGranted();
                    }
                }
            };
            // These handlers are assigned again each time this branch runs, replacing any set by
            // an earlier call, and they are all in place before request() is called.
            multiplePermissionsRequester.onGranted = new RequestCallback(new GrantedCallback(permissionCallback), 2);
            // Each outcome of the request has its own handler, and each of them wraps the same
            // permissionCallback.
            DeniedCallback deniedCallback = new DeniedCallback(permissionCallback);

            multiplePermissionsRequester.onDenied = new ResultHandler(deniedCallback, 0);
            multiplePermissionsRequester.onRationale = new LambdaHandler(new RationaleCallback(this, multiplePermissionsRequester));
            SettingsCallback settingsCallback = new SettingsCallback(this, 0, permissionCallback);
            multiplePermissionsRequester.onPermanentlyDenied = new ResultCallback(settingsCallback);
            // Called only after every handler above is assigned, so no result can arrive before
            // its handler exists.
            multiplePermissionsRequester.request();
            return;
        }
        if (!this.locationHelper.isLocationEnabled()) {
            // Location services are off: ask the user to turn them on.
            GpsStatusChecker gpsStatusChecker = this.locationHelper;
            OpenLocationSettingsRunnable positiveAction = new OpenLocationSettingsRunnable(this);
            DeferredViewActionRunnable negativeAction = new DeferredViewActionRunnable(this, 0);
            // The dialog is built with the checker's context, which is this activity because
            // onCreate passes this to its constructor.
            Context context = gpsStatusChecker.context;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getResources().getString(R.string.location_off_title));
            builder.setMessage(context.getResources().getString(R.string.location_off_message));
            // Each button wraps its runnable in its own click listener class, so the dialog
            // buttons only hand control to those runnables.
            builder.setPositiveButton(context.getResources().getString(R.string.location_off_settings), new CancelAndRunClickListener(positiveAction));
            builder.setNegativeButton(context.getResources().getString(R.string.location_off_exit), new CancelAndRunAltClickListener(negativeAction));
            builder.show();
        }
    }

    
    /**
     * Zeroes the stored statistics, rebuilds the three text fields for the current unit and pushes
     * them to both display fragments. speedText is not recomputed, so it keeps its last value.
     */
    public final void resetStats() {
        this.distance = 0.0;
        this.maxSpeed = 0.0;
        this.averageSpeed = 0.0;
        this.startTime = 0;



        // With a unit other than "k" or "m", neither branch runs and the text fields keep their
        // previous values.
        if (this.speedUnit.equals("k")) {
            // String.format uses the default locale, so the single decimal may print as "0,0"
            // instead of "0.0".
            this.distanceText = String.format("%.01f", (this.distance / 1000));
            this.maxSpeedText = String.valueOf((int) (this.maxSpeed * 3.6));
            this.averageSpeedText = String.valueOf((int) (this.averageSpeed * 3.6));

        } else if (this.speedUnit.equals("m")) {
            this.distanceText = String.format("%.01f", (this.distance / 1609.34));
            this.maxSpeedText = String.valueOf((int) (this.maxSpeed * 2.23694));
            this.averageSpeedText = String.valueOf((int) (this.averageSpeed * 2.23694));

        }


        // Fragment methods are called directly, so both fragment fields must be set, which
        // onCreate does before any reset.
        speedFragment.updateSpeedDisplay(distanceText, speedText, maxSpeedText, averageSpeedText, speedLabel, distanceLabel);
        digitalFragment.updateTexts(distanceText, speedText, maxSpeedText, averageSpeedText, speedLabel, distanceLabel);
        Toast.makeText(this, "Reset Completed", Toast.LENGTH_SHORT).show();
    }

    
    /**
     * Stores the mode first, so later toggles see the requested mode even when no orientation is
     * applied below.
     */
    public final void setOrientation(OrientationMode orientationMode) {
        this.orientationMode = orientationMode;
        // Enables auto-rotate in system settings when it is currently off or when writing is
        // allowed on API 23 and above.
        if (!SettingsDialogHelper.isAutoRotateEnabled(this) || (Build.VERSION.SDK_INT >= 23 && Settings.System.canWrite(this))) {
            Settings.System.putInt(getContentResolver(), "accelerometer_rotation", 1);
        }
        // Auto-rotate is checked again after the write above; the method stops with a toast only
        // if it is still off and the app has no write permission, which includes every API level
        // below 23.
        if (!SettingsDialogHelper.isAutoRotateEnabled(this) && (Build.VERSION.SDK_INT < 23 || !Settings.System.canWrite(this))) {
            Toast.makeText(this, R.string.toast_manual_orientation, Toast.LENGTH_SHORT).show();
            return;
        }
        // PORTRAIT and any other mode without its own case keep this portrait default.
        int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        switch (orientationMode) {
            case LANDSCAPE:
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                break;
            case PORTRAIT_REVERSE:
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                break;
            default:
                break;
        }
        // Any failure from setRequestedOrientation is sent to the crash reporter instead of
        // propagating to the caller.
        try {
            setRequestedOrientation(requestedOrientation);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    
    /**
     * Any mode other than LANDSCAPE, including null or PORTRAIT_REVERSE, switches to landscape;
     * hudEnabled is left untouched.
     */
    public final void toggleLandscape() {
        if (this.orientationMode != OrientationMode.LANDSCAPE) {
            setOrientation(OrientationMode.LANDSCAPE);
        } else {
            setOrientation(OrientationMode.PORTRAIT);
        }
    }

    
    /**
     * super.onBackPressed runs only when the exit handler allows it; when the rate dialog is
     * shown, exit stays false and ExitAdRunnable is handed to the dialog instead.
     */
    @Override
    public final void onBackPressed() {
        boolean exit = false;
        AdsManager adsManager = AdsManager.Companion.getInstance();
        RateHelper rateHelper = adsManager.rateHelper;
        Configuration configuration = rateHelper.config;
        // Decides whether the rate dialog is shown instead of leaving.
        boolean showRateDialog;
        // With SHOW_RATE_ON_EXIT off, the rate dialog is never shown and the exit handler alone
        // decides.
        if (configuration.getBoolean(Configuration.SHOW_RATE_ON_EXIT).booleanValue()) {
            RateHelper.Mode mode = configuration.get(Configuration.RATE_DIALOG_MODE);
            showRateDialog = true;
            switch (mode) {
                // Shows the dialog only if the stored rate_intent equals "positive"; a missing
                // value defaults to "" and so suppresses it.
                case VALIDATE_INTENT: {
                    AppPreferences appPreferences = rateHelper.preferences;
                    showRateDialog = Intrinsics.areEqual(PreferenceSource.Companion.getString(appPreferences, "rate_intent", ""), "positive");
                    break;
                }
                case ALL:
                    break;
                case NONE:
                    showRateDialog = false;
                    break;
                default:
                    // A mode value with no case here throws instead of silently picking a branch.
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            showRateDialog = false;
        }
        if (showRateDialog) {
            RateHelper.show(this, new ExitAdRunnable(this, adsManager));
        } else {
            exit = adsManager.exitHandler.shouldExit(this);
        }
        if (exit) {
            super.onBackPressed();
        }
    }

    
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both fine and coarse location are requested together through one requester.
        this.permissionsRequester = new MultiplePermissionsRequester(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});

        this.settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PreferenceResultCallbacks(this));
        this.writeSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SequencedCallbacks(this));
        this.locationSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallbacks(this));
        setContentView(R.layout.activity_main);
        this.navigationView = findViewById(R.id.nav_view);
        this.navigationView.setNavigationItemSelectedListener(this);
        this.resetButton = findViewById(R.id.reset1);
        this.drawerLayout = findViewById(R.id.drawer_layout);
        // A transparent scrim leaves the content behind an open drawer undimmed.
        this.drawerLayout.setScrimColor(Color.TRANSPARENT);
        this.rootLayout = findViewById(R.id.mainactivity);
        ActionBarDrawerToggle.Delegate drawerToggleDelegate = getDrawerToggleDelegate();
        new DrawerArrowDrawable(drawerToggleDelegate.getActionBarThemedContext());
        drawerToggleDelegate.getThemeUpIndicator();

        this.locationHelper = new GpsStatusChecker(this);
        this.resetButton.setOnClickListener(new DrawerToggleClickListener(this));
        this.viewPager = findViewById(R.id.container);
        // With three pages, a limit of 2 keeps every page alive from any position, so no page is
        // torn down while the others are shown.
        this.viewPager.setOffscreenPageLimit(2);
        this.bottomNavigation = findViewById(R.id.bottom_navigation);
        this.bottomNavigation.setOnItemSelectedListener(new MultiCallbackAdapter(this));
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int i) {
            }

            @Override
            public final void onPageScrolled(float f, int i) {
            }

            @Override
            public final void onPageSelected(int i) {
                
                (MainActivity.this.selectedMenuItem == null ? MainActivity.this.bottomNavigation.getMenu().getItem(1) : MainActivity.this.selectedMenuItem).setChecked(false);
                MainActivity.this.bottomNavigation.getMenu().getItem(i).setChecked(true);
                MainActivity.this.selectedMenuItem = MainActivity.this.bottomNavigation.getMenu().getItem(i);
                // Page 0 shows an interstitial through AdHelper; other pages log and then show one
                // through AdsManager, but only for users without premium.
                if (i == 0) {
                    AdHelper.showInterstitial(MainActivity.this);
                } else {
                    Logger.log("InterstitialAd: showInterstitialAd(): Activity=%s", MainActivity.this.getClass().getSimpleName());
                    if (!PremiumState.isActive()) {
                      AdsManager.Companion.getInstance().showInterstitialAd(MainActivity.this, null, false, true);
                    }
                }
                // Logs a screen name for each of the three pages; any other index logs nothing.
                if (i == 0) {
                    AdHelper.logScreen("main_screen");
                } else if (i == 1) {
                    AdHelper.logScreen("digital_use");
                } else if (i == 2) {
                    AdHelper.logScreen("compass_use");
                }
            }
        });
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        this.speedFragment = new SpeedometerFragment();
        this.digitalFragment = new SpeedoDisplayFragment();
        this.compassFragment = new CompassFragment();
        // The insertion order fixes the page positions that the listener above and the adapter's
        // instantiateItem() rely on.
        sectionsPagerAdapter.fragments.add(this.speedFragment);
        sectionsPagerAdapter.fragments.add(this.digitalFragment);
        sectionsPagerAdapter.fragments.add(this.compassFragment);
        this.viewPager.setAdapter(sectionsPagerAdapter);
        // The activity is passed as both the context and the activity for the client.
        this.locationClient = new FusedLocationProviderClient(this, this, FusedLocationProviderClient.API_KEY, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.locationRequest = new LocationRequest();
        // The priority is validated before it is stored.
        PriorityValidator.validate(100);
        // The value stored here is the same one passed to the validator on the previous line.
        this.locationRequest.priority = 100;
        // The intervals are in milliseconds, so updates are requested every 6 ms, and 4 ms is the
        // fastest rate accepted.
        this.locationRequest.setInterval(6);
        this.locationRequest.fastestIntervalMillis = 4;
        // A displacement of zero means updates are not held back by how far the device has moved.
        this.locationRequest.smallestDisplacementMeters = 0.0F;
        this.locationListener = new LocationUpdateCallback(this);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The bundle is non-null only when the activity is being recreated; the statistics are
        // restored here and again in onRestoreInstanceState.
        if (bundle != null) {
            this.distance = bundle.getDouble("distance");
            this.averageSpeed = bundle.getDouble("averagespeed");
            this.maxSpeed = bundle.getDouble("maxspeed");
            this.startTime = bundle.getLong("l");


            // The unit is read here because the texts have to be rebuilt from the restored values
            // now, before onStart reads the unit again.
            this.speedUnit = this.preferences.getString("speedo_unit", "k");
            if (this.speedUnit.equals("k")) {
                this.distanceText = String.format("%.01f", (this.distance / 1000));
                this.maxSpeedText = String.valueOf((int) (this.maxSpeed * 3.6));
                this.averageSpeedText = String.valueOf((int) (this.averageSpeed * 3.6));


            } else if (this.speedUnit.equals("m")) {
                this.distanceText = String.format("%.01f", (this.distance / 1609.34));
                this.maxSpeedText = String.valueOf((int) (this.maxSpeed * 2.23694));
                this.averageSpeedText = String.valueOf((int) (this.averageSpeed * 2.23694));

            }
        }
        AdHelper.logScreen("main_screen");
    }

    
    @Override
    public final void onResume() {
        super.onResume();
        // Rechecked on every resume, so the upgrade item disappears as soon as premium becomes
        // active.
        this.navigationView.getMenu().findItem(R.id.upgrade).setVisible(!PremiumState.isActive());

    }

    
    /**
     * Removes the listener registered in onStart, pairing each start with a stop.
     */
    @Override
    public final void onStop() {
        super.onStop();

        FusedLocationProviderClient fusedLocationClient = this.locationClient;
        LocationUpdateCallback locationUpdateCallback = this.locationListener;
        Preconditions.checkNotNull(locationUpdateCallback, "Listener must not be null");
        Preconditions.checkNotEmpty("LocationCallback", "Listener type must not be empty");
        // The removal key is built from the same callback object used when registering, and
        // StopContinuation runs once the removal task finishes.
        fusedLocationClient.unregisterListener(new ListenerHolder.ListenerKey<>(locationUpdateCallback), 2418).continueWith(LocationExecutor.INSTANCE, StopContinuation.INSTANCE);
    }

    
    /**
     * Flips hudEnabled: false becomes reverse portrait, true returns to portrait.
     */
    public final void togglePortraitReverse() {
        if (!this.hudEnabled) {
            this.hudEnabled = true;
            setOrientation(OrientationMode.PORTRAIT_REVERSE);
            return;
        }
        this.hudEnabled = false;
        setOrientation(OrientationMode.PORTRAIT);
    }

    
    /**
     * Keys must match those written in onSaveInstanceState; the restored mode is stored but
     * setOrientation is not called here.
     */
    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        this.distance = bundle.getDouble("distance");
        this.maxSpeed = bundle.getDouble("maxspeed");
        this.averageSpeed = bundle.getDouble("averagespeed");
        this.startTime = bundle.getLong("l");

        this.orientationMode = (OrientationMode) bundle.getSerializable("orientationMode");
        this.hudEnabled = bundle.getBoolean("hudBol");
    }

    
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putDouble("distance", this.distance);
        bundle.putDouble("maxspeed", this.maxSpeed);
        bundle.putDouble("averagespeed", this.averageSpeed);
        // Start time is saved under the key "l", which onCreate and onRestoreInstanceState also
        // read.
        bundle.putLong("l", this.startTime);
        bundle.putSerializable("orientationMode", this.orientationMode);
        bundle.putBoolean("hudBol", this.hudEnabled);
        Log.i("MySpeedoTag", "saved: " + this.maxSpeed);
    }

    
    @Override
    public final void onStart() {
        // Location updates start before the preferences are applied, so a permission prompt or the
        // location dialog may appear first.
        super.onStart();
        startLocationUpdates();
        // The default parses to opaque black (0xFF000000), which is non-zero, so only a stored
        // value of 0 skips the status bar color, the keep-screen-on flag and the background color.
        this.backgroundColor = this.preferences.getInt("speedo_background_color", Color.parseColor("#000000"));
        if (this.backgroundColor != 0) {
            Window window = getWindow();
            window.setStatusBarColor(this.backgroundColor);
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        this.speedUnit = this.preferences.getString("speedo_unit", "k");
        this.brightnessSetting = this.preferences.getString("speedo_brightness", "high");
        // The default text color comes from the white string resource.
        this.textColor = this.preferences.getInt("speedo_text_color", Color.parseColor(getString(R.string.white)));
        if (this.backgroundColor != 0) {
            this.rootLayout.setBackgroundColor(this.backgroundColor);
        }
        
        // Any unit other than "m" gets kilometre labels; for example, an unexpected value "x"
        // shows "kmh" and "km".
        if (this.speedUnit.equals("k") || !this.speedUnit.equals("m")) {
            this.speedLabel = "kmh";
            this.distanceLabel = "km";

        }
        else {
            this.speedLabel = "mph";
            this.distanceLabel = "mile";
        }

        // The first state set matches unchecked items, giving them grey; checked items take the
        // user's text color.
        ColorStateList itemIconTintList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}}, new int[]{Color.parseColor("#858585"), this.textColor});


        ColorStateList itemTextColor = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}}, new int[]{Color.parseColor("#858585"), this.textColor});


        this.bottomNavigation.setItemIconTintList(itemIconTintList);
        this.bottomNavigation.setItemTextColor(itemTextColor);

        WindowManager.LayoutParams layoutParams;
        // Brightness 1.0 is full, 0.5 is half, 0.0 is the dimmest and -1 follows the system
        // setting; an unknown value leaves the window untouched.
        switch (this.brightnessSetting) {
            case "high":
                layoutParams = getWindow().getAttributes();
                layoutParams.screenBrightness = 1.0f;
                getWindow().setAttributes(layoutParams);
                return;
            case "medium":
                layoutParams = getWindow().getAttributes();
                layoutParams.screenBrightness = 0.5f;
                getWindow().setAttributes(layoutParams);
                return;
            case "low":
                layoutParams = getWindow().getAttributes();
                layoutParams.screenBrightness = 0.0f;
                getWindow().setAttributes(layoutParams);
                return;
            case "system":
                layoutParams = getWindow().getAttributes();
                layoutParams.screenBrightness = -1.0f;
                getWindow().setAttributes(layoutParams);
                return;
            default:
                return;
        }
    }

    /**
     * Holds its fragments in a plain list whose size is the page count, so the order in which
     * onCreate adds them fixes each position.
     */
    public final class SectionsPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList fragments = new ArrayList();

        public SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final int getCount() {
            return this.fragments.size();
        }

        @Override
        public final Fragment getItem(int i) {
            // FragmentPagerAdapter calls this only when the fragment manager has no fragment yet
            // for the position.
            return (Fragment) this.fragments.get(i);
        }

        @Override
        public final Object instantiateItem(ViewGroup viewGroup, int i) {
            if (i == 0) {
                // The MainActivity fields are replaced with whatever super.instantiateItem returns, so
                // resetStats updates those instances rather than the ones created in onCreate.
                MainActivity.this.speedFragment = (SpeedometerFragment) super.instantiateItem(viewGroup, i);
                // Writing the instance back keeps getItem and the list in line with the fragment
                // actually shown.
                this.fragments.set(i, MainActivity.this.speedFragment);
                return MainActivity.this.speedFragment;
            } else if (i == 1) {
          
                MainActivity.this.digitalFragment = (SpeedoDisplayFragment) super.instantiateItem(viewGroup, i);
                this.fragments.set(i, MainActivity.this.digitalFragment);
                return MainActivity.this.digitalFragment;
            } else {
                Object fragment = super.instantiateItem(viewGroup, i);
                // Index 2, the last page, updates compassFragment. Any other index returns the
                // fragment from super.instantiateItem unchanged.
                if (i == 2) {
                    MainActivity.this.compassFragment = (CompassFragment) fragment;
                    this.fragments.set(i, MainActivity.this.compassFragment);
                    fragment = MainActivity.this.compassFragment;
                }
                return fragment;
            }
        }
    }

    /**
     * The settings item opens the settings activity and the upgrade item opens the upgrade screen;
     * every item then closes the drawers and returns true so it is shown as selected.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_settings) {
            startActivity(new Intent(this, MySpeedoSettingsActivity.class));
        } else if (item.getItemId() == R.id.upgrade) {
            ScreenLauncher.open(this, "from_drawer");
        }
        this.drawerLayout.closeDrawers();
        return true;
    }

    /**
     * Runs startLocationUpdates again, which can now register or, if location services are off,
     * show the location dialog.
     */
    @Override
    public final void onLocationPermissionGranted() {
        startLocationUpdates();
    }
}
