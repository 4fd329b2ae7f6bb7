/*
 * Routes a view click to one of three actions picked by the kind given at construction, casting
 * the stored target to the type that kind needs. Kind 0 is the cancel button that
 * SettingsDialogHelper sets on its confirm dialog. Kind 1 records a purchase start and launches a
 * purchase job in the activity's lifecycle scope. Any other kind calls a method on
 * StartLikeProActivity. A target of the wrong type for its kind throws ClassCastException on
 * click.
 */
package app.speedometer.util;

import android.app.Dialog;
import android.view.View;

import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import concurrency.Launcher;
import premium.Offer;
import premium.PremiumController;
import relaunch.PurchaseJob;
import kotlin.jvm.internal.Intrinsics;
import scopes.LifecycleScopes;

/**
 * Click listener whose action is picked by kind: dismiss a dialog, start a purchase, or continue from the start screen.
 */
public final class DialogOrActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogOrActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
            }
            case 1: {
                RelaunchPremiumActivity activity = (RelaunchPremiumActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Offer offering = activity.offer;
                // Without an offer the click does nothing; once an offer exists, the helper and
                // the source must both be set, or the Kotlin uninitialized-property exception is
                // thrown.
                if (offering != null) {
                    PremiumController premiumHelper = activity.premiumHelper;
                    if (premiumHelper != null) {
                        String str = activity.source;
                        if (str != null) {
                            premiumHelper.analytics.trackPurchaseStarted(str, offering.sku);
                            // The analytics event is recorded before the purchase job is launched,
                            // so it is logged whatever the job later does.
                            Launcher.launch(LifecycleScopes.scopeOf(activity), null, new PurchaseJob(activity, null), 3);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("source");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("premiumHelper");
                        throw null;
                    }
                }
                break;
            }
            default: {
                StartLikeProActivity activity = (StartLikeProActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.i();
                break;
            }
        }
    }
}
