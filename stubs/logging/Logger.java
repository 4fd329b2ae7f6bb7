package logging;

import android.util.Log;

/** Stand-in for the premium SDK's logger: writes to the log under the tag "StandIn". */
public final class Logger {
    public static final String TAG = "StandIn";

    public static void log(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    public static void log(Throwable error) {
        Log.w(TAG, error);
    }
}
