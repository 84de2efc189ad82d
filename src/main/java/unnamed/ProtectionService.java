package unnamed;

/**
 * The activity-scoped object ComponentFactory hands to the privacy settings model as its app bar
 * state (and to the protection settings presenter); it is only stored there.
 */
public interface ProtectionService extends TabManager {
}
