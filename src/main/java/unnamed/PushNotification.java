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

    public PushNotification(Context context, Bundle bundle, NotificationPayload payload, PushManagerHolder holder)
            throws IllegalArgumentException {
        super(context, bundle, payload);
        this.holder = holder;
        this.iconLoader = new IconLoader(context.getResources(), false);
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
}
