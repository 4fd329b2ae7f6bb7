/*
 * Runnable whose action is picked by the kind. Kind 0 sends the user from MainActivity to the
 * system screen that lets this package change system settings. Any other kind runs AppCompat's
 * app-locale sync on API 33 and later: it copies the locales AppCompat stored into the framework
 * locale manager once, then marks the check as done.
 */
package app.speedometer.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppLocalesStorageHelper;

import com.za.speedo.meter.speed.detector.MainActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import collections.CompactSet;
import localization.Locales;
import localization.PlatformLocales;
import localization.VersionChecks;
import premium.PremiumController;

public final class LocaleOrSettingsRunnable implements Runnable {

    public final int kind;
    public final Context context;

    public LocaleOrSettingsRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0 needs the context to be a MainActivity; any other context throws
                // ClassCastException.
                MainActivity activity = (MainActivity) this.context;

                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                // The package: URI opens the permission screen for this app rather than the full
                // list of apps.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                PremiumController.companion.getClass();
                // The premium controller is told before the launch, so the call is in place by the
                // time the activity resumes from the settings screen.
                PremiumController.Companion.getInstance().ignoreNextResume();

                activity.locationSettingsLauncher.launch(intent);
                break;
            }

            default:
                Context context2 = this.context;
                // Below API 33 the whole sync is skipped and only the checked flag is set.
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName componentName = new ComponentName(context2, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // State 1 is COMPONENT_ENABLED_STATE_ENABLED; the holder service is enabled at
                    // the end of this block, so once enabled the copy is not repeated on later
                    // runs.
                    if (context2.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        Locales appLocales;
                        if (VersionChecks.useFrameworkLocales()) {
                            // The locale service comes from the first delegate that still has a context
                            Object systemService = null;
                            Iterator<WeakReference<AppCompatDelegate>> it = AppCompatDelegate.sActivityDelegates.iterator();
                            CompactSet.ElementIterator elements = (CompactSet.ElementIterator) it;
                            while (elements.hasNext()) {
                                AppCompatDelegate delegate = (AppCompatDelegate) ((WeakReference) elements.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = delegate.getContextForDelegate();
                                if (delegateContext == null) {
                                    continue;
                                }
                                systemService = delegateContext.getSystemService("locale");
                                break;
                            }
                            if (systemService != null) {
                                appLocales = new Locales(new PlatformLocales(AppCompatDelegate.Api33Impl.localeManagerGetApplicationLocales(systemService)));
                            } else {
                                appLocales = Locales.EMPTY;
                            }
                        } else {
                            // Without framework locales, the locales requested through AppCompat
                            // are used, and an unset value counts as empty.
                            Locales requestedLocales = AppCompatDelegate.sRequestedAppLocales;
                            appLocales = requestedLocales == null ? Locales.EMPTY : requestedLocales;
                        }
                        // Runs only when no app locales were found. The value from readLocales is passed
                        // on through the locale service, and the step is skipped when that service
                        // is null.
                        if (appLocales.wrapped.isEmpty()) {
                            String systemDefaultForAppCompat = AppLocalesStorageHelper.readLocales(context2);
                            Object systemService2 = context2.getSystemService("locale");
                            if (systemService2 != null) {
                                AppCompatDelegate.Api33Impl.localeManagerSetApplicationLocales(systemService2, AppCompatDelegate.Api24Impl.localeListForLanguageTags(systemDefaultForAppCompat));
                            }
                        }
                        // Enabling comes after the copy, and flag 1 is DONT_KILL_APP, so the app
                        // keeps running while the component state changes.
                        context2.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // The flag is set on every path, including below API 33 and when the component was
                // already enabled.
                AppCompatDelegate.sIsFrameworkSyncChecked = true;
                break;
        }
    }
}
