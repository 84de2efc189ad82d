package unnamed;

import com.opera.android.news.newsfeed.Article;
import com.opera.android.news.newsfeed.NewsItem;

import java.util.List;

/**
 * A feed section's item that groups articles (a carousel of them). Lookups search its articles
 * one level deep, and its age is the age of its first article.
 */
public final class SectionGroup extends NewsItem {
    public final List<Article> articles;

    public SectionGroup(List<Article> articles) {
        this.articles = articles;
    }
}
