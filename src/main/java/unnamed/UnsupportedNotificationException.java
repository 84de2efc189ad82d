/*
 * Unchecked IllegalArgumentException that always carries a fixed message about an unsupported
 * notification type.
 */
package unnamed;

public final class UnsupportedNotificationException extends IllegalArgumentException {
  public UnsupportedNotificationException() {
    super("Notification type not supported");
  }
}
