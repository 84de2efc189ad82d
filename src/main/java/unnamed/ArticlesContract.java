package unnamed;

import android.content.Context;
import android.net.Uri;

import com.opera.android.news.newsfeed.internal.cache.NewsfeedContentProvider;

/** Where the news articles are stored: the news cache provider's "articles" table. */
public final class ArticlesContract {
    private ArticlesContract() {
    }

    public static Uri contentUri(Context context) {
        return NewsfeedContentProvider.getBaseUri(context).buildUpon().appendPath("articles").build();
    }
}
