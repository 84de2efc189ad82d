package unnamed;

import org.chromium.base.ObserverList;

/** The feed's article carousels: a carousel keeps the holders that show it as observers. */
public final class ArticleCarousels {

    /** A holder showing a carousel; it is told when the carousel comes into or leaves view. */
    public interface Listener {
        void onVisibilityChanged(boolean visible);
    }

    /** One article carousel of the feed, with the holders observing it. */
    public static class FeedArticleCarousel {
        public final ObserverList<Listener> observers = new ObserverList<>();
    }
}
