package unnamed;

import com.browser.operb.R;

/** Posts a page's media notification through the handler of the media playback notification. */
public final class NotificationPoster {
    private NotificationPoster() {
    }

    public static void post(MediaNotification notification) {
        NotificationHandler handler = SparseArrayHolder.sInstances.get(R.id.media_playback_notification);
        if (handler == null) {
            handler = new NotificationHandler(AppContextHolder.context, R.id.media_playback_notification);
            SparseArrayHolder.sInstances.put(R.id.media_playback_notification, handler);
        }
        handler.show(notification);
    }
}
