package scopes;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public final class LifecycleScopes {
    public static Object scopeOf(Object owner) {
        return owner;
    }
}
