package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.browser.operb.R;

/**
 * A pushed notification with a layout of its own: before it is shown its image is loaded
 * (prepareImage, through the icon loader), then it is built with the standard title and text and
 * its custom layout (buildRemoteViews) as the expanded view.
 */
public abstract class PushNotification extends NotificationRequest {
    public final PushManagerHolder holder;
    /** Loads the notification's images, sized from the app's resources. */
    public final IconLoader iconLoader;
    /** The news backend the notification was pushed for ("news_backend"), None when not given. */
    public final FeedMode feedMode;
    /** The id of the pushed article ("news_article_id"), which the feed section may hold. */
    public final String sectionId;
    /** The push's own header line ("news_header_title", the message's push_title). */
    public final String body;

    public PushNotification(Context context, Bundle bundle, NotificationPayload payload, PushManagerHolder holder)
            throws IllegalArgumentException {
        super(context, bundle, payload);
        this.holder = holder;
        this.iconLoader = new IconLoader(context.getResources(), false);
        int backendCode = bundle.getInt("news_backend", FeedMode.None.code);
        FeedMode mode = FeedMode.None;
        for (FeedMode value : FeedMode.values()) {
            if (value.code == backendCode) {
                mode = value;
                break;
            }
        }
        this.feedMode = mode;
        this.sectionId = bundle.getString("news_article_id");
        this.body = bundle.getString("news_header_title");
    }

    /**
     * Whether the notification still leads somewhere: its payload is a pushed action that should
     * be shown for the app's current state (NotificationBase.shouldShow).
     */
    public boolean isValid() {
        return payload instanceof NotificationBase && ((NotificationBase) payload).shouldShow(context);
    }

    /** Puts the bitmap into the layout's icon; without one the icon is hidden. */
    public static void setImage(RemoteViews remoteViews, Bitmap bitmap) {
        if (bitmap == null) {
            remoteViews.setViewVisibility(R.id.icon, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.icon, View.VISIBLE);
            remoteViews.setImageViewBitmap(R.id.icon, bitmap);
        }
    }

    /** Images are loaded before the notification is built. */
    @Override
    public void onPrepare() {
        prepareImage();
    }

    public void prepareImage() {
        loadIcon();
    }

    /** Loads the notification's icon, where it has one. */
    public void loadIcon() {
    }

    /** The notification's own layout. */
    public abstract RemoteViews buildRemoteViews();

    /** The standard notification, with the custom layout as its expanded view. */
    public Notification buildNotification() {
        return createBuilder().setCustomBigContentView(buildRemoteViews()).notification;
    }

    /** What PushNotificationService posts (build2 is the base's name for buildNotification). */
    @Override
    public Notification build2() {
        return buildNotification();
    }
}
