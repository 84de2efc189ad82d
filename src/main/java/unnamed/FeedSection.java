package unnamed;

import android.content.Context;

import com.opera.android.news.newsfeed.Article;
import com.opera.android.news.newsfeed.NewsFeedBackend;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the news feed (the news backend keeps one per SectionKey): its live item list
 * once loaded, and until then the articles stored from an earlier load (storedItems, with the
 * articles they carry along in storedExtras), which findArticle searches. Tasks handed to
 * runWhenLoaded run once the live list is set.
 */
public final class FeedSection {
    public final Context context;
    public final TaskExecutor executor;
    public final SectionKey key;
    /** The feed's event reporter (the backend sets it when it makes the section). */
    public FeedController feedController;
    /** The live items; null until the section has loaded. */
    public List<FeedItem> items;
    /** Articles stored from an earlier load, searched while there is no live list. */
    public List<Article> storedItems = new ArrayList<>();
    /** Articles stored along with them (a group's or a carousel's). */
    public List<Article> storedExtras = new ArrayList<>();
    public final List<Runnable> pendingTasks = new ArrayList<>();

    public FeedSection(Context context, TaskExecutor executor, SectionKey key) {
        this.context = context;
        this.executor = executor;
        this.key = key;
    }

    public final boolean isLoaded() {
        return items != null;
    }

    /** Runs the task now if the section has loaded, else once it has. */
    public final void runWhenLoaded(Runnable task) {
        if (isLoaded()) {
            task.run();
        } else {
            pendingTasks.add(task);
        }
    }

    /** Sets the live items and runs the tasks that waited for them. */
    public final void setItems(List<FeedItem> newItems) {
        this.items = newItems;
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /** Takes an article out of the section (an ignored article): from its live items and stored ones. */
    public final void removeArticle(Article article) {
        if (items != null) {
            items.remove(article);
        }
        storedItems.remove(article);
        storedExtras.remove(article);
    }

    /** The stored article with this id, searching the stored items before the extras. */
    public static Article findArticle(List<Article> storedItems, String id, List<Article> storedExtras) {
        if (storedItems != null) {
            for (Article article : storedItems) {
                if (article.key.id.equals(id)) {
                    return article;
                }
            }
        }
        if (storedExtras != null) {
            for (Article article : storedExtras) {
                if (article.key.id.equals(id)) {
                    return article;
                }
            }
        }
        return null;
    }

    /**
     * The article with this id in the news backend's section for key (its live items, else its
     * stored ones); null when there is no such section or article.
     */
    public static Article find(Context context, String id, SectionKey key) {
        NewsFeedBackend backend = AppServices.getNews().getNewsFeedBackend();
        FeedSection section = (FeedSection) backend.sectionsByKey.get(key);
        if (section == null) {
            return null;
        }
        if (section.items != null) {
            for (FeedItem item : section.items) {
                if (item instanceof Article && ((Article) item).key.id.equals(id)) {
                    return (Article) item;
                }
            }
            return null;
        }
        return findArticle(section.storedItems, id, section.storedExtras);
    }
}
