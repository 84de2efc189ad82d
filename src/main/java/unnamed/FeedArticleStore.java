package unnamed;

import java.util.List;

/** Where a feed keeps the articles it has shown, so a fetch can ask the server to leave them out. */
public interface FeedArticleStore {
    List<PathNode> getArticles();
}
