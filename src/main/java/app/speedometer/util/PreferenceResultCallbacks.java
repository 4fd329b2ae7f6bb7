/*
 * One object answers several callback interfaces, each method casting the stored target to the
 * type it needs. They cover handler registration on a DeferredConnector, returning a list, the
 * location-settings result of MainActivity and a delete-account preference click.
 */
package app.speedometer.util;

import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

import com.za.speedo.meter.speed.detector.MainActivity;
import com.zipoapps.premiumhelper.ui.settings.delete_account.PhDeleteAccountActivity;

import java.util.List;

import connector.DeferredConnector;
import registry.DeferredRegistrar;
import registry.Handler;
import registry.Registrar;
import kotlin.jvm.internal.Intrinsics;
import settings.SettingsConfig;
import settings.SettingsFragment;
import views.ListSource;

/**
 * Callback shared by several interfaces; the type of the target depends on the interface being invoked.
 */
public final class PreferenceResultCallbacks implements ActivityResultCallback, ListSource.Provider,
        Preference.OnPreferenceClickListener, Registrar {

    public final Object target;

    public PreferenceResultCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void register(Handler callback) {
        DeferredConnector holder = (DeferredConnector) target;

        // The check and the registration run under the holder's lock, so code that swaps the
        // registrar while holding the same lock cannot slip between them.
        synchronized (holder) {
            if (holder.registrar instanceof DeferredRegistrar) {
                // While the registrar is still deferred, handlers are also kept in pendingHandlers
                // as well as being registered.
                holder.pendingHandlers.add(callback);
            }

            holder.registrar.register(callback);
        }
    }

    @Override
    public List getList() {
        List list = (List) target;
        Intrinsics.checkNotNullParameter(list, "$list");
        return list;
    }

    @Override
    public void onActivityResult(Object result) {
        MainActivity activity = (MainActivity) target;

        // Location being on after the settings screen starts updates; if it is still off, the
        // screen ends with a message.
        if (activity.locationHelper.isLocationEnabled()) {
            activity.startLocationUpdates();
        } else {
            activity.exitWithMessage();
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsFragment fragment = (SettingsFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");

        SettingsConfig config = fragment.config;
        if (config != null) {
            String deleteAccountData = config.deleteAccountData;
            if (deleteAccountData != null) {
                PhDeleteAccountActivity.b_2 callback = fragment.deleteAccountCallback;
                // getClass() throws NullPointerException when the callback is null, before the
                // account data is passed on.
                callback.getClass();
                callback.b(deleteAccountData);
            }
        }
        // Returns true whether or not any data was passed, marking the click as handled.
        return true;
    }
}
