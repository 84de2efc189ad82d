package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.opera.android.news.newsfeed.internal.cache.NewsfeedContentProvider;

/* Newsfeed image Uri convenience class. */
public final class NewsfeedImageUris implements BaseColumns {

    /**
     * Return the URI to the newsfeed image content provider.
     *
     * @param context A {@link Context} for build the URI.
     * @see NewsfeedContentProvider
     */
    public static Uri imageUri(Context context) {
        // Appends the path segment "newsfeedimgs" to the provider's base URI, giving
        // base/newsfeedimgs.
        return NewsfeedContentProvider.getBaseUri(context).buildUpon()
                .appendPath("newsfeedimgs").build();
    }
}
