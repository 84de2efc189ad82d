package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.opera.android.news.newsfeed.internal.cache.NewsfeedContentProvider;

/**
 * Defines URL for accessing Newsfeed city data from the Newsfeed cache content provider.
 */
public final class NewsfeedCities implements BaseColumns {
    /**
     * Gets a URL for accessing city data from the Newsfeed cache content provider.
     * @param context Context to use for obtaining the URI.
     * @return a Uri to access this cached content.
     */
    public static Uri getCitiesUri(Context context) {
        // The path segment is appended to the provider's base URI, so the result is that base URI
        // followed by "/cities".
        return NewsfeedContentProvider.getBaseUri(context)
                .buildUpon().appendPath("cities").build();
    }
}
