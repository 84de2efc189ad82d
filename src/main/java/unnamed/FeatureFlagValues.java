package unnamed;

/** The measurement feature values read when engagement is recorded. */
public final class FeatureFlagValues {
    /** Whether engagement time is checked against the host's enabled state. */
    public final boolean engagementCheck;

    public FeatureFlagValues() {
        this(true);
    }

    public FeatureFlagValues(boolean engagementCheck) {
        this.engagementCheck = engagementCheck;
    }

    public boolean check() {
        return engagementCheck;
    }
}
