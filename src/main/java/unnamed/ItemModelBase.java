package unnamed;

/**
 * Tells a list how to show the items of one feed store (ListItemModel shows the ofeed's articles):
 * their texts, time and link, and what selecting one means. owner is the store the items come
 * from; host is the list the model serves.
 */
public abstract class ItemModelBase {
    public final HttpCookieStoreBase owner;
    public final ItemModelOwner host;

    public ItemModelBase(HttpCookieStoreBase owner, ItemModelOwner host) {
        this.owner = owner;
        this.host = host;
    }

    public abstract String getPrimaryText(StringHolder item);

    /** The text under the primary one; size is the size of the view it is shown in. */
    public abstract String getSecondaryText(StringHolder item, ViewSize size);

    public abstract String getTitle(StringHolder item);

    public abstract String getSubtitle(StringHolder item);

    /** The item's time, in milliseconds. */
    public abstract long getTimestamp(StringHolder item);

    public abstract String getUrl(StringHolder item);

    /** The store the items come from. */
    public abstract HttpCookieStoreBase getOwner();

    public abstract void setSelected(StringHolder item, boolean selected);
}
