package androidx.activity.result.contract;

/** Stand-in for AndroidX's ActivityResultContracts: StartActivityForResult launches an Intent for a result. */
public final class ActivityResultContracts {
    /**
     * Empty here, while AndroidX's contract builds the Intent and parses the reply into an
     * ActivityResult.
     */
    public static final class StartActivityForResult {
    }
}
