package unnamed;

/**
 * An article's entry in a loaded feed (claimed: DispatchAdapter2 casts a FeedEntry to it, where
 * ArticleEntry is a feedback reason of another kind).
 */
public class ArticleEntry2 extends FeedEntry {
    public ArticleEntry2(String name) {
        super(name);
    }
}
