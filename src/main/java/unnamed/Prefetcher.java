package unnamed;

import com.opera.android.news.newsfeed.NewsArticle;

/**
 * The news feed backend's prefetched article. An article fetched ahead of the feed waits in
 * pending until the feed page takes it (LiveScoreSection), which inserts it at the first completely
 * visible position and clears pending.
 */
public final class Prefetcher {
    public final UserIdLoader feedSource;
    public final ImageLoader imageLoader;
    public final ConfigHolder config;
    /** The article waiting to be shown, or null. */
    public NewsArticle pending;
    /** The position being prefetched; a load that finishes for another position is dropped. */
    public final State state = new State();

    public Prefetcher(UserIdLoader feedSource, ImageLoader imageLoader, ConfigHolder config) {
        this.feedSource = feedSource;
        this.imageLoader = imageLoader;
        this.config = config;
    }

    public static State stateOf(Prefetcher prefetcher) {
        return prefetcher.state;
    }

    public static final class State {
        /** -1 while no position is being prefetched. */
        public int index = -1;
    }
}
