package unnamed;

/** Makes notification builders. */
public final class NotificationBuilders {

    public static NotificationBuilder create(boolean preferCompat, String channelId, NotificationMetadata metadata) {
        return NotificationBuilder2.create(preferCompat, channelId, metadata);
    }
}
