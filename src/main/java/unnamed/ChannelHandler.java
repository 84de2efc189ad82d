package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Makes the pushed news notifications (NotificationFactory's handler for the news and live score
 * types): title and text come from the message, and the type picks the layout (a big picture for
 * NEWS_BIG_PIC, the news layout for the others).
 */
public final class ChannelHandler implements NotificationRequestFactory {
    public final Context context;
    public final TaskExecutor settings;

    public ChannelHandler(Context context, TaskExecutor settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final boolean supports(NotificationFactory.NotificationType type) {
        switch (type) {
            case NEWS_ARTICLE:
            case NEWS_BIG_PIC:
            case NEWS_RICH_MEDIA:
            case NEWS_TEXT_LIST:
            case LIVE_SCORE:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final NotificationRequest fromBundle(NotificationFactory.NotificationType type, Context context,
            Bundle bundle, NotificationPayload payload) throws IllegalArgumentException {
        if (!supports(type)) throw new IllegalArgumentException();
        return new NewsNotificationRequest(context, bundle, payload, type);
    }

    @Override
    public final NotificationRequest fromStream(NotificationFactory.NotificationType type, Context context,
            DataInputStream in, NotificationPayload payload) throws IOException, IllegalArgumentException {
        if (!supports(type)) return null;
        return new NewsNotificationRequest(context, NotificationRequest.readBundle(in), payload, type);
    }

    /** A pushed news or live score notification of one of the supported types. */
    public static final class NewsNotificationRequest extends NotificationRequest {
        public final NotificationFactory.NotificationType type;

        public NewsNotificationRequest(Context context, Bundle arguments, NotificationPayload payload,
                NotificationFactory.NotificationType type) {
            super(context, arguments, payload);
            this.type = type;
        }

        @Override
        public final NotificationFactory.NotificationType getType() {
            return type;
        }

        @Override
        public final ItemKind getMode() {
            return type == NotificationFactory.NotificationType.NEWS_BIG_PIC ? ItemKind.BIG_PICTURE : ItemKind.NEWS;
        }
    }
}
