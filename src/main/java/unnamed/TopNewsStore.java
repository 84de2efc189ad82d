package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The top news feed's articles (TopNewsFeed): a fetch made with a loader replaces them, any other
 * fetch adds to them, and ArticleFeed reads them to ask the server to leave them out; its listeners (the
 * presenter) hear of each change. Holds the executor, the article table's lazy loader and the change listener
 * TopNewsFeed hands it.
 */
public final class TopNewsStore implements FeedArticleStore {
    public final TaskExecutor executor;
    public final OfeedDatabaseLoader daoLoader;
    public final ChangeDispatcher changeListener;
    public final List<PathNode> articles = new ArrayList<>();
    public final List<Runnable> listeners = new ArrayList<>();

    public TopNewsStore(TaskExecutor executor, OfeedDatabaseLoader daoLoader, ChangeDispatcher changeListener) {
        this.executor = executor;
        this.daoLoader = daoLoader;
        this.changeListener = changeListener;
    }

    @Override
    public final List<PathNode> getArticles() {
        return new ArrayList<>(articles);
    }

    public final void replaceAll(List<PathNode> list) {
        articles.clear();
        articles.addAll(list);
        changed();
    }

    public final void addAll(List<PathNode> list) {
        articles.addAll(list);
        changed();
    }

    public final void changed() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
