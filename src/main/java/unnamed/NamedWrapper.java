/*
 * Maps each FeedEntry to a FeedItem2 tagged with the name fixed at construction; other input types
 * throw ClassCastException.
 */
package unnamed;

public final class NamedWrapper implements MapFunction {
    public final String name;

    public NamedWrapper(String name) {
        this.name = name;
    }

    public final Object apply(Object obj) {
        FeedEntry itemWrapper = (FeedEntry) obj;
        return new FeedItem2(itemWrapper, this.name);
    }
}
