package unnamed;

import com.opera.android.news.newsfeed.Article;

import java.util.ArrayList;

/**
 * Runs once a feed section has loaded (NewsFeedBackend.getOrCreateSection): the articles the
 * feed controller has already hidden or removed in this session are taken out of the section.
 */
public final class SectionLoadTask implements Runnable {
    public final FeedController feedController;
    public final FeedSection section;

    public SectionLoadTask(FeedController feedController, FeedSection section) {
        this.feedController = feedController;
        this.section = section;
    }

    @Override
    public final void run() {
        if (section.items == null) {
            return;
        }
        for (Object item : new ArrayList<Object>(section.items)) {
            if (item instanceof Article) {
                Article article = (Article) item;
                String id = article.key.id;
                if (feedController.hiddenIds.contains(id) || feedController.removedIds.contains(id)) {
                    section.removeArticle(article);
                }
            }
        }
    }
}
