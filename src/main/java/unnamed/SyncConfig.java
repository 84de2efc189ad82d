package unnamed;

/**
 * Settings of the OSP request reports: the reporter that sends them (set by the application at
 * start) and the flush modes a report configuration can be in.
 */
public final class SyncConfig {
    public static NotificationBuilder reporter;

    private SyncConfig() {
    }

    /** AUTO sends on the periodic timer too; EXPLICIT_ONLY sends only when asked. */
    public enum Mode {
        AUTO,
        EXPLICIT_ONLY
    }
}
