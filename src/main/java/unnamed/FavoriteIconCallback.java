/*
 * Handles the result of an icon load for a favorite grid item. A bitmap becomes the item's
 * ThumbnailIcon, and a missing bitmap shows the letter icon. If flag 0x4000 was set and no bitmap
 * came back, it retries the same URL and size without that flag and stores the new request as the
 * item's thumbnailRequest.
 */
package unnamed;

import android.graphics.Bitmap;

import com.opera.android.favorites.FavoriteGridItem;
import com.opera.android.utilities.ImageLoader;

public final class FavoriteIconCallback
        extends ImageLoader.Callback {
    public final FavoriteGridItem favorite;
    public final int flags;
    public final String url;
    public final int size;

    public FavoriteIconCallback(int flags,int size, FavoriteGridItem favorite, String url) {
        this.favorite = favorite;
        this.flags = flags;
        this.url = url;
        this.size = size;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        FavoriteGridItem favorite = this.favorite;

        ThumbnailIcon icon = null;
        // The retry clears 0x4000, so a second null bitmap takes the else branch and the chain
        // ends after one retry.
        if (bitmap == null && (flags & 0x4000) != 0) {
            int flags = (this.flags & ~0x4000);
            favorite.updateLetterIcon();
            favorite.flushPending();
            favorite.thumbnailRequest = ImageLoader.load(url, size, size, flags, new FavoriteIconCallback(flags, size, favorite, url));
        } else {
            icon = bitmap != null
                    ? new ThumbnailIcon(bitmap) : null;
            favorite.icon = icon;
            favorite.thumbnailRequest = null;

            if (icon == null) {
                favorite.icon = null;
                favorite.updateLetterIcon();
                favorite.flushPending();
            } else {
                favorite.flushPending();
            }
            favorite.invalidate();
        }
    }
}
