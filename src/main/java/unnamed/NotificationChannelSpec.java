package unnamed;

/** Names a notification of a channel: its id and tag. */
public final class NotificationChannelSpec extends NotificationMetadata {
    public NotificationChannelSpec(int id, String tag) {
        super(id, tag);
    }
}
