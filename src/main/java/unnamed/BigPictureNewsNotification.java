/*
 * Builds a push notification that shows a news item with an optional large picture. The
 * constructor rejects a bundle without a title and reads an optional image URL and a domain.
 * prepareImage calls loadIcon, which fetches the bitmap that buildRemoteViews then places into the
 * collapsed layout along with the body and title. isValid falls back to checking that the
 * notification's news-feed section still exists. writeToStream appends this type's fields after
 * the superclass data.
 */
package unnamed;

import android.content.Context;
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

public final class BigPictureNewsNotification extends PushNotification {
    public final Uri imageUri;
    public final String domain;
    public Bitmap bigPicture;

    public BigPictureNewsNotification(Context context, Bundle bundle, NotificationPayload channel, PushManagerHolder holder) throws IllegalArgumentException {
        super(context, bundle, channel, holder);
        // The title is filled in by the superclass constructor, so this check can only run after
        // super.
        if (TextUtils.isEmpty(this.title)) {
            throw new IllegalArgumentException("Empty or missing title");
        } else {
            // optional image url loading
            String imageUrlString = bundle.getString("news_icon_url");
            Uri imageUrl;
            // A missing or empty URL string leaves imageUri null, which loadIcon treats as having
            // no picture.
            if (!TextUtils.isEmpty(imageUrlString)) {
                imageUrl = Uri.parse(imageUrlString);
            } else {
                imageUrl = null;
            }

            this.imageUri = imageUrl;
            // Defaulting to "" keeps domain non-null, so writeUTF in writeToStream never receives
            // null.
            this.domain = bundle.getString("news_domain", "");
        }
    }

    @Override
    public final void loadIcon() {
        Bitmap imageBm = null;
        // Without a URI, bigPicture is set back to null rather than keeping an earlier bitmap.
        // Otherwise the bitmap is loaded at the shared NotificationBase width and height.
        if (this.imageUri != null) {
            imageBm = this.iconLoader.loadBitmap(NotificationBase.imageWidth, NotificationBase.imageHeight, this.imageUri);
        }

        this.bigPicture = imageBm;
    }

    @Override
    public final NotificationFactory.NotificationType getType() {
        return NotificationFactory.NotificationType.NEWS_BIG_PIC;
    }

    @Override
    public final boolean isValid() {
        // If the superclass rejects the notification, it is still valid when it is in NewsFeed
        // mode, has a non-empty section id, and FeedSection.find locates that section.
        if (super.isValid())
            return true;
        else if (this.feedMode != FeedMode.NewsFeed)
            return false;
        else if (TextUtils.isEmpty(this.sectionId))
            return false;
        else {
            PushManagerHolder pushManagerHolder = this.holder;
            String id = this.sectionId;
            SectionKey key = (SectionKey) pushManagerHolder.cookieFactory.get();
            return FeedSection.find(pushManagerHolder.context, id, key) != null;
        }
    }

    @Override
    public final RemoteViews buildRemoteViews() {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.news_notification_big_pic_collapsed);
        PushNotification.setImage(remoteViews, this.bigPicture);
        // The body goes into the push_title view, and the title is set separately into the title
        // view at the end.
        remoteViews.setTextViewText(R.id.push_title, this.body);
        int apiLevel = Build.VERSION.SDK_INT;

        // Both blocks apply only on Android 12 (API S) and later: the icon radius is set and the
        // down arrow is hidden.
        if (apiLevel >= Build.VERSION_CODES.S) {
            ApiHelper3.setIconRadius(remoteViews);
        }


        if (apiLevel >= Build.VERSION_CODES.S) {
            remoteViews.setViewVisibility(R.id.arrow_down, View.GONE);
        }
        remoteViews.setTextViewText(com.vellatec.R.id.title, this.title);
        return remoteViews;
    }

    @Override
    public final ItemKind getMode() {
        return ItemKind.BIG_PICTURE;
    }

    @Override
    public final void prepareImage() {
        this.loadIcon();
    }

    @Override
    public final void writeToStream(DataOutputStream stream) throws IOException {
        super.writeToStream(stream);
        // Stream layout after the superclass data is an int 0, then the image URI string ("" when
        // absent), then the domain. A reader must consume the fields in this order.
        stream.writeInt(0);
        Uri uri = this.imageUri;
        stream.writeUTF(uri != null ? uri.toString() : "");
        stream.writeUTF(this.domain);
    }
}
