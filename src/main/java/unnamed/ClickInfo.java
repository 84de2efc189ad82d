package unnamed;

/**
 * What a notification click carries to the click report (NotificationRequest.reportClick hands it
 * to the event sink's recordClick). Its users read nothing of it.
 */
public final class ClickInfo {
}
