package controllers;

import variables.Variable;

/** Stand-in (compile-only): a foreign branch merged into the util classes, not a job of this app. */
public final class VariableController {
    public Variable getVariable(String name) {
        return null;
    }
}
