/*
 * Item with only a title, passing null, false and 1 to BaseItem.
 */
package unnamed;

public final class NamedItem extends BaseItem {
    public NamedItem(String title) {
        super(title, null, false, 1);
    }
}
