package unnamed;

/**
 * A news category (id, name, icon) or a news language (code, name, whether subscribed): the id
 * and the code are the same string, and two categories are the same by it.
 */
public final class Category {
    public static final Category TOP_NEWS = new Category("top_news", "", (String) null);
    /** The language the device is set to, listed first where no stored language is it. */
    public static final Category DEFAULT = new Category("default", "", false);

    public final String id;
    public final String code;
    public final String name;
    public final String icon;
    public final boolean subscribed;

    public Category(String id, String name, String icon) {
        this(id, name, icon, false);
    }

    public Category(String code, String name, boolean subscribed) {
        this(code, name, null, subscribed);
    }

    private Category(String id, String name, String icon, boolean subscribed) {
        this.id = id;
        this.code = id;
        this.name = name;
        this.icon = icon;
        this.subscribed = subscribed;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Category && id.equals(((Category) obj).id);
    }

    @Override
    public final int hashCode() {
        return id.hashCode();
    }

    @Override
    public final String toString() {
        return id;
    }
}
