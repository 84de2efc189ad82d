package unnamed;

/**
 * A query over a feed's entries, by kind. Kind 0 matches the news category whose id is the query
 * (NewsFeedBackend.resolve looks a category's name up by its id with it).
 */
public final class FeedQuery implements Predicate2 {
    public final Object query;
    public final int kind;

    public FeedQuery(Object query, int kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object value) {
        switch (kind) {
            case 0:
                return value instanceof Category && ((Category) value).id.equals(query);
            default:
                throw new IllegalStateException("Unknown feed query kind " + kind);
        }
    }
}
