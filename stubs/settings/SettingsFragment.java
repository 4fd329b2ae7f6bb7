package settings;

import com.zipoapps.premiumhelper.ui.settings.delete_account.PhDeleteAccountActivity;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public final class SettingsFragment {
    public SettingsConfig config;
    public PhDeleteAccountActivity.b_2 deleteAccountCallback;
}
