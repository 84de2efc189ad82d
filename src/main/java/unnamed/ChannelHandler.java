package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Makes the pushed news notifications (NotificationFactory's handler for the news and live score
 * types): a news article and a big-picture news push get their own notifications, with their
 * layouts; the other types a notification with the message's title and text.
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
        switch (type) {
            case NEWS_ARTICLE:
                return new NewsArticleNotification(context, bundle, payload, new PushManagerHolder(context, settings));
            case NEWS_BIG_PIC:
                return new BigPictureNewsNotification(context, bundle, payload, new PushManagerHolder(context, settings));
            default:
                return NewsNotificationRequest.create(context, bundle, payload, type);
        }
    }

    @Override
    public final NotificationRequest fromStream(NotificationFactory.NotificationType type, Context context,
            DataInputStream in, NotificationPayload payload) throws IOException, IllegalArgumentException {
        if (!supports(type)) return null;
        return NewsNotificationRequest.create(context, NotificationRequest.readBundle(in), payload, type);
    }

    /**
     * A pushed news or live score notification of one of the other supported types. The base
     * constructor asks for the type, so each request is made with its type already in place (an
     * anonymous subclass's captured value is set before the base constructor runs).
     */
    public abstract static class NewsNotificationRequest extends NotificationRequest {
        public NewsNotificationRequest(Context context, Bundle arguments, NotificationPayload payload) {
            super(context, arguments, payload);
        }

        public static NewsNotificationRequest create(Context context, Bundle arguments, NotificationPayload payload,
                final NotificationFactory.NotificationType type) {
            return new NewsNotificationRequest(context, arguments, payload) {
                @Override
                public NotificationFactory.NotificationType getType() {
                    return type;
                }
            };
        }

        @Override
        public final ItemKind getMode() {
            return ItemKind.NEWS;
        }
    }
}
