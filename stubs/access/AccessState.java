package access;

import premium.PremiumState;

/** Stand-in for the premium SDK's access check: unlocked only when purchased. */
public final class AccessState {
    public static boolean isUnlocked() {
        return PremiumState.isActive();
    }
}
