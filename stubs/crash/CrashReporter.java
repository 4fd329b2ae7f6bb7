package crash;

import logging.Logger;

/** Stand-in for crash reporting: logs the exception. */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable error) {
        Logger.log(error);
    }
}
