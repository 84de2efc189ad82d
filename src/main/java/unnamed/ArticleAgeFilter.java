/*
 * Collects feed items older than a cutoff time into a list given by the caller, while acting as a
 * predicate: apply returns true exactly when it added the item. An Article is judged by its own
 * timestamp and a SectionGroup by its first article. An empty group, or any other item type, never
 * counts.
 */
package unnamed;

import com.opera.android.news.newsfeed.Article;

import java.util.ArrayList;
import java.util.List;

public final class ArticleAgeFilter implements Predicate2 {
    public final long cutoffTime;
    public final List items;

    public ArticleAgeFilter(long cutoffTime, ArrayList items) {
        this.cutoffTime = cutoffTime;
        this.items = items;
    }

    @Override
    public final boolean apply(Object object) {
        FeedItem item = (FeedItem) object;
        boolean added = false;
        long cutoff = this.cutoffTime;
        // A section group counts by the age of its first article
        boolean older = item instanceof Article ? ((Article) item).timestamp < cutoff : (item instanceof SectionGroup) ? ((SectionGroup) item).articles.isEmpty() ? false : ((SectionGroup) item).articles.get(0).timestamp < cutoff ? true : false : false;
        if(older) {
            this.items.add(item);
            added = true;
        }

        return added;
    }
}
