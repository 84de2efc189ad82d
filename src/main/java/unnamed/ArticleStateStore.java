package unnamed;

/** Holds the news settings last received (NewsNotInterestedAction reads them through the one instance). */
public final class ArticleStateStore {
    public static ArticleStateStore instance;

    public ArticleSettings settings;
}
