package premium;

/** Stand-in for the billing state: unpaid; only a test's own call to setPurchased changes it. */
public final class PremiumState {
    private static boolean purchased;

    public static boolean isActive() {
        return purchased;
    }

    public static void setPurchased(boolean value) {
        purchased = value;
    }
}
