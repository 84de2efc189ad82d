// Stand-in for the in-app messaging SDK's action arguments: the named arguments an action is
// defined with, each with its default value and kind.
package com.evlefen;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActionArgs {
    public static final String KIND_VALUE = "value";
    public static final String KIND_FILE = "file";
    public static final String KIND_ACTION = "action";

    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Map<String, String> kinds = new LinkedHashMap<>();

    public ActionArgs with(String name, Object defaultValue) {
        return put(name, defaultValue, KIND_VALUE);
    }

    /** A file argument: its value names a file the message brings. */
    public ActionArgs withFile(String name, String defaultFile) {
        return put(name, defaultFile, KIND_FILE);
    }

    /** An action argument: its value names another action (a map with "__name__"). */
    public ActionArgs withAction(String name, String defaultAction) {
        return put(name, defaultAction, KIND_ACTION);
    }

    private ActionArgs put(String name, Object value, String kind) {
        defaults.put(name, value);
        kinds.put(name, kind);
        return this;
    }

    public Map<String, Object> getDefaults() {
        return Collections.unmodifiableMap(defaults);
    }

    public String kindOf(String name) {
        return kinds.get(name);
    }
}
