package unnamed;

/**
 * A privacy feature, for the statistics of its use.
 */
public enum PrivacyFeature {
    TRACKER_BLOCKER
}
