package unnamed;

/**
 * A privacy monitor action, for the statistics.
 */
public enum PrivacyMonitorAction {
    SITE_SETTINGS,
    PERMISSIONS,
    OPEN_PERMISSION,
    TRACKER_BLOCKING
}
