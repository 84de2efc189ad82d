/*
 * Holds a fixed set of task options, each set once by the constructor and exposed as a public
 * final field, plus KeyValue, a pair of strings held in the nested settings map.
 */
package unnamed;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Immutable set of configuration values.
 */
public final class TaskConfig {
    public final boolean enabled;
    public final int priority;
    public final EnumSet<PermissionMode> networkTypes;
    public final Map<String, Map<String, KeyValue>> settings;
    public final boolean flag;
    public final BackoffPolicy chargingRequired;
    public final boolean allowMetered;
    public final boolean retryOnFailure;
    public final JSONArray extras;
    public final String tag;
    public final String serviceName;
    public final String className;
    public final String action;

    /**
     * Thirteen parameters are assigned in declaration order, and adjacent booleans and strings
     * share types, so swapped arguments still compile. The raw EnumSet and HashMap are stored
     * without element checks or copies, so the objects passed in stay shared with the caller.
     */
    public TaskConfig(
            boolean enabled,
            int priority,
            EnumSet networkTypes,
            HashMap settings,
            boolean flag,
            BackoffPolicy chargingRequired,
            boolean allowMetered,
            boolean retryOnFailure,
            JSONArray extras,
            String tag,
            String serviceName,
            String className,
            String action) {
        this.enabled = enabled;
        this.priority = priority;
        this.networkTypes = networkTypes;
        this.settings = settings;
        this.flag = flag;
        this.chargingRequired = chargingRequired;
        this.allowMetered = allowMetered;
        this.retryOnFailure = retryOnFailure;
        this.extras = extras;
        this.tag = tag;
        this.serviceName = serviceName;
        this.className = className;
        this.action = action;
    }

    /** Immutable pair of strings. */
    public static final class KeyValue {
        public final String key;
        public final String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
