package unnamed;

/**
 * The measurement's flags for an app. No app has values of its own here, so each flag has its
 * default for every app.
 */
public final class MeasurementSettings {

    /** Whether flag is on for appId: its default, a Boolean (any other default counts as off). */
    public final boolean isEnabled(String appId, FlagDefinition flag) {
        return Boolean.TRUE.equals(flag.defaultValue);
    }
}
