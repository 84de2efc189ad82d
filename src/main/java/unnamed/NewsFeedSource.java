/*
 * Feed loader for news whose item mapper is built in a static helper before the super constructor
 * runs; the mapper pairs the backend's content loader with a diff callback made from its image
 * loader and the section key. isNewsFeedSelected reports whether the app's features are in news
 * feed mode.
 */
package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.feed.FeedLoader2;
import com.opera.android.news.newsfeed.NewsFeedBackend;

import java.util.Objects;

public final class NewsFeedSource extends FeedLoader2<FeedItem> {
    public final NewsFeedBackend backend;

    public NewsFeedSource(NewsFeedBackend newsFeedBackend, SectionKey sectionKey, ItemSource itemSource) {
        super(loaderFor(newsFeedBackend, sectionKey), itemSource);
        // The backend is kept for its context, read on each isNewsFeedSelected call.
        this.backend = newsFeedBackend;
    }

    // Runs before the super constructor; a null section key yields no loader.
    private static ItemMapper loaderFor(NewsFeedBackend newsFeedBackend, SectionKey sectionKey) {
        // A null backend throws NullPointerException even when no loader would be built.
        Objects.requireNonNull(newsFeedBackend);
        ItemMapper loader;
        if (sectionKey instanceof SectionKey) {
            ImageLoader imageLoader = newsFeedBackend.imageLoader;
            ItemDiffCallback itemDiffCallback = new ItemDiffCallback(imageLoader, sectionKey);
            CityLocationLoader contentLoader = newsFeedBackend.contentLoader;
            loader = new ItemMapper<>(contentLoader, itemDiffCallback);
        } else {
            loader = null;
        }
        return loader;
    }

    public final boolean isNewsFeedSelected() {
        AppFeatures profileSettings = OperaApplication.fromContext(this.backend.context).getAppFeatures();
        // Settings are loaded before mode is compared.
        profileSettings.refresh();
        return profileSettings.mode == FeedMode.NewsFeed;
    }
}
