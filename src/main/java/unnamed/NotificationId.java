package unnamed;

/** Names a notification: its id and tag. */
public final class NotificationId extends NotificationMetadata {
    public NotificationId(int id, String tag) {
        super(id, tag);
    }
}
