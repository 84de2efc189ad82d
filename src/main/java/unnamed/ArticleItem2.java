package unnamed;

/**
 * The feed list item of an article entry, made with its section's item context (claimed:
 * DispatchAdapter2 makes it as a FeedItem, where ArticleItem is a news article of another kind).
 */
public class ArticleItem2 extends FeedItem {
    public final ArticleEntry2 entry;
    public final Object itemContext;

    public ArticleItem2(ArticleEntry2 entry, Object itemContext) {
        this.entry = entry;
        this.itemContext = itemContext;
    }
}
