package contracts;

/** Stand-in for AndroidX's StartActivityForResult contract: launches an Intent for a result. */
public final class StartActivityForResultContract {
}
