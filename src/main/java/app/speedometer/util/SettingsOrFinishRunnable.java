/*
 * Runs the action chosen by the kind against a target of the matching type, cast on each run, so a
 * wrong type throws ClassCastException. Kind 0 repeats kind 0 of LocaleOrSettingsRunnable step for
 * step.
 */
package app.speedometer.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.za.speedo.meter.speed.detector.MainActivity;
import com.zipoapps.premiumhelper.ui.settings.delete_account.PhDeleteAccountActivity;

import premium.PremiumController;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the action picked by kind: opens the write-settings screen, forwards to a player component,
 * or closes the delete-account screen.
 */
public final class SettingsOrFinishRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public SettingsOrFinishRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                // The package: URI points the write-settings screen at this app only.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                PremiumController.companion.getClass();
                // The premium controller is told before the launch, so the call comes before the
                // resume that follows the return from settings.
                PremiumController.Companion.getInstance().ignoreNextResume();

                activity.locationSettingsLauncher.launch(intent);
                break;
            }
            case 1: {
                // Kind 1 passes the target unchanged to a static method.
                com.applovin.exoplayer2.a.a_2.x((com.applovin.exoplayer2.a.a_2) target);
                break;
            }
            default: {
                // Every kind other than 0 and 1 lands here, so an unknown kind also finishes the
                // activity.
                PhDeleteAccountActivity activity = (PhDeleteAccountActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
        }
    }
}
