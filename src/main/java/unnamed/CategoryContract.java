package unnamed;

import android.content.Context;
import android.net.Uri;
import com.opera.android.news.newsfeed.internal.cache.NewsfeedContentProvider;

/** Where the news categories are kept in the newsfeed content provider, and their columns. */
public final class CategoryContract {
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String SUBSCRIBED = "subscribed";
    public static final String FAVORITE = "favorite";
    public static final String PINNED_POSITION = "pinned_position";

    private CategoryContract() {
    }

    public static Uri contentUri(Context context) {
        return NewsfeedContentProvider.getBaseUri(context).buildUpon().appendPath("categories").build();
    }
}
