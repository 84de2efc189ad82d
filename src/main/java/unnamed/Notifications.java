package unnamed;

/** {@link NotificationLite} under the name some streams use. */
public final class Notifications extends NotificationLite {
}
