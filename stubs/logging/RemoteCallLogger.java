package logging;

/** Stand-in for the ads SDK's remote-call logger. */
public final class RemoteCallLogger {
    public static void logError(String message, Exception error) {
        Logger.log(message);
        Logger.log(error);
    }
}
