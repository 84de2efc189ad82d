package unnamed;

/**
 * A browser feature that can be turned on and off (FeatureStateManager keeps each one's state;
 * FeatureToggle's processor sets it from a toggle request's outcome).
 */
public final class BrowserFeature {

    /** Whether the feature is on. */
    public enum State {
        ENABLED,
        DISABLED
    }
}
