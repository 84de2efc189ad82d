package unnamed;

/**
 * A list item: a title, an optional subtitle, whether it is checked, and its kind.
 */
public abstract class BaseItem {
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final int kind;

    public BaseItem(String title, String subtitle, boolean checked, int kind) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.kind = kind;
    }
}
