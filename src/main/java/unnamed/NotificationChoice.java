package unnamed;

/** What the user chose for live score notifications, as reported. */
public enum NotificationChoice {
    ENABLED,
    DISABLED
}
