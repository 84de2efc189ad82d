/*
 * Turns a push message bundle into a NotificationRequest. create maps the bundle's type code to a
 * NotificationType and can also build an action payload from the action type. It builds DEFAULT
 * and UPGRADE requests itself and hands every other type to the first handler in its list that
 * supports it. An unknown type code, or an action type that matches but has no supported payload,
 * throws IllegalArgumentException; a type that no handler supports throws
 * UnsupportedNotificationException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;

/**
 * Factory class that creates Notifications.
 */
public final class NotificationFactory
{
    public final Context context;
    public final TaskExecutor settings;
    public final ImmutableList<NotificationRequestFactory> handlers;

    public NotificationFactory(Context context, TaskExecutor settings)
    {
        this.context = context;
        this.settings = settings;
        ChannelHandler notificationHandler = new ChannelHandler(context, settings);
        ShakeAndWinFactory extensionFactory = new ShakeAndWinFactory();
        // Order matters: ChannelHandler is asked before ShakeAndWinFactory.
        handlers = ImmutableList.of(notificationHandler, extensionFactory);
    }

    public final NotificationRequest create(Context context, Bundle msg, boolean machineDetails)
            throws IllegalArgumentException {
        // A missing key reads as -1, which no type code matches, so it fails the same way as an
        // unknown code.
        int type = msg.getInt("notification_type", -1);
        NotificationType notificationType = null;

        for (NotificationType value : NotificationType.values()) {
            if (value.code == type) {
                notificationType = value;
                break;
            }
        }

        if (notificationType == null) {
            throw new IllegalArgumentException("Push notification type invalid or missing");
        }

        NotificationPayload handler = null;
        // Without machineDetails the payload stays null, and the action keys are never read.
        if (machineDetails) {
            int actionType = msg.getInt("notification_action_type", -1);
            int[] actionValues = NotificationActionTypes.values();
            int action1 = 0;
            for (int value : actionValues) {
                if (ConcatUtil.ordinal(value) == actionType) {
                    action1 = value;
                    break;
                }
            }

            // A value of 0 means no action matched; that is not an error and leaves the payload
            // null. A match whose ordinal is not 1, 3, 4, 6 or 8 throws.
            if (action1 != 0) {
                switch (ConcatUtil.ordinal(action1)) {
                    case 1:
                        handler = new AlertAction(context, msg);
                        break;
                    case 3:
                        handler = new RichMediaAction(context, settings, msg);
                        break;
                    case 4:
                        handler = new NewsAction(msg);
                        break;
                    case 6:
                        handler = new LiveScoreAction(context, settings, msg);
                        break;
                    case 8:
                        handler = new SkipAction(msg);
                        break;
                }
                if (handler == null) {
                    throw new IllegalArgumentException("Notification action type not supported");
                }
            }
        }

        if (notificationType == NotificationType.DEFAULT) {
            return new DefaultNotification(context, msg, handler);
        } else if (notificationType == NotificationType.UPGRADE) {
            return new UpgradeNotification(context, msg, handler);
        } else {
            // Example: code 7 maps to SHAKE_AND_WIN, so the handlers are asked in order, and the
            // first whose supports returns true builds the request.
            Iterator iterator = this.handlers.listIterator(0);
            while (iterator.hasNext()) {
                NotificationRequestFactory handler1 = (NotificationRequestFactory) iterator.next();
                if (handler1.supports(notificationType)) {
                    return handler1.fromBundle(notificationType, context, msg, handler);
                }
            }
            throw new UnsupportedNotificationException();
        }
    }

    /**
     * Codes are matched in declaration order in create, so a duplicate code would never select the
     * later constant.
     */
    public enum NotificationType
    {
        DEFAULT(0),
        NEWS_ARTICLE(1),
        NEWS_BIG_PIC(2),
        NEWS_RICH_MEDIA(3),
        NEWS_TEXT_LIST(4),
        UPGRADE(5),
        LIVE_SCORE(6),
        SHAKE_AND_WIN(7);

        public final int code;

        NotificationType(int code)
        {
            this.code = code;
        }
    }
}
