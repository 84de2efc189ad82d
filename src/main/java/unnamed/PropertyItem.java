package unnamed;

/**
 * An item of the read-only list a TypedValue3 of a list kind holds (TypedValue3(int, PropertyItem[])).
 * Nothing reads a member of an item.
 */
public interface PropertyItem {
}
