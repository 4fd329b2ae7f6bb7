package expressions;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public interface VariableProvider {
    Object get(String name);
}
