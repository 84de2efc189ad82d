package unnamed;

/** Names a notification: its id and tag. */
public class NotificationMetadata {
    public final int id;
    public final String tag;

    public NotificationMetadata(int id, String tag) {
        this.id = id;
        this.tag = tag;
    }
}
