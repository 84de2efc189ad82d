package unnamed;

/** A news category: its id and its name. Categories are equal when their ids are. */
public final class NewsCategory {
    /** The top news, offered in every edition. */
    public static final NewsCategory DEFAULT = new NewsCategory("topnews", "Top news");

    public final String id;
    public final String name;

    public NewsCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NewsCategory && id.equals(((NewsCategory) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
