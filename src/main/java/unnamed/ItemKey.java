package unnamed;

/**
 * A Discover feed category, named by its id; TOP_NEWS is the top news one. Keys are equal by id,
 * as the start page keeps the categories' pages and selections by key.
 */
public final class ItemKey {
    public static final ItemKey TOP_NEWS = new ItemKey("top_news");

    public final String id;

    public ItemKey(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemKey && id.equals(((ItemKey) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
