package screens;

import android.app.Activity;

import logging.Logger;

/** Stand-in for the premium offer screen: logs that the offer was opened and from where. */
public final class ScreenLauncher {
    public static void open(Activity activity, String source) {
        Logger.log("offer opened: %s", source);
    }
}
