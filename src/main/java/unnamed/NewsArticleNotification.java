/*
 * Push notification for a news article. The constructor rejects a missing title and reads an
 * optional icon URL from the bundle. prepareImage loads that icon as a bitmap sized from
 * notification dimensions, and buildRemoteViews lays out the image, title and summary in a custom
 * view. On Android 12 and newer, buildNotification uses that custom view; on older versions it
 * defers to the superclass. writeToStream appends the icon URL after the superclass data.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.browser.operb.R;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * News article notification.
 */
public final class NewsArticleNotification extends PushNotification
{
    public final Bundle bundle;

    /** News icon url. */
    public final Uri newsIconUri;

    /**
     * News article bitmap.
     */
    public Bitmap image;

    /**
     * Creates a new notification from the bundle.
     *
     * @param bundle bundle
     *
     * @throws IllegalArgumentException if the title is missing or empty
     */
    public NewsArticleNotification(Context context, Bundle bundle, NotificationPayload config, PushManagerHolder manager)
            throws IllegalArgumentException
    {
        super(context, bundle, config, manager);
        // title is an inherited field, so it is checked only after super(...) has run. A null or
        // empty title throws and no notification is built.
        if (TextUtils.isEmpty(title)) throw new IllegalArgumentException("Missing or empty title");
        String iconUri = bundle.getString("news_icon_url");
        // An absent or empty news_icon_url leaves newsIconUri null. That skips icon loading and
        // makes writeToStream write an empty string.
        newsIconUri = TextUtils.isEmpty(iconUri) ? null : Uri.parse(iconUri);
        this.bundle = bundle;
    }

    @Override
    public final void prepareImage()
    {
        loadIcon();
    }

    @Override
    public final void loadIcon()
    {
        Bitmap bitmap = null;

        if (newsIconUri != null)
        {
            IconLoader iconLoader = this.iconLoader;
            Resources resources = iconLoader.resources;
            // The requested size is the big-icon width by the collapsed notification height, both
            // in pixels from resources.
            int width = resources.getDimensionPixelSize(R.dimen.notification_big_icon_width);
            int height = resources.getDimensionPixelSize(R.dimen.notification_height_collapsed);
            bitmap = iconLoader.loadBitmap(width, height, newsIconUri);
        }

        // image is null when there is no icon URI; otherwise it is whatever loadBitmap returned.
        this.image = bitmap;
    }

    @Override
    public final Notification buildNotification()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            return createBuilder().setCustomContentView(buildRemoteViews()).build();
        }
        else
        {
            return super.buildNotification();
        }
    }

    @Override
    public final ItemKind getMode()
    {
        return ItemKind.NEWS;
    }

    @Override
    public final NotificationFactory.NotificationType getType()
    {
        return NotificationFactory.NotificationType.NEWS_ARTICLE;
    }

    @Override
    public final void writeToStream(DataOutputStream stream) throws IOException
    {
        super.writeToStream(stream);
        // A fixed int 2 precedes the URL, and a null URI is written as an empty string.
        stream.writeInt(2);
        stream.writeUTF(newsIconUri == null ? "" : newsIconUri.toString());
    }

    @Override
    public final RemoteViews buildRemoteViews()
    {
        // inflate custom view
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.news_notification_article);

        // News article bitmap
        PushNotification.setImage(remoteViews, image);

        // Android 12 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            ApiHelper3.setIconRadius(remoteViews);
        }

        // text and title
        remoteViews.setInt(com.vellatec.R.id.title, "setMaxLines", 2);
        remoteViews.setTextViewText(com.vellatec.R.id.title, title);
        String contentSummary = this.text;
        // An empty summary hides the text view instead of leaving a blank line under the title.
        if (TextUtils.isEmpty(contentSummary))
        {
            remoteViews.setViewVisibility(com.vellatec.R.id.text, View.GONE);
        }
        else
        {
            remoteViews.setTextViewText(com.vellatec.R.id.text, contentSummary);
        }

        return remoteViews;
    }
}
