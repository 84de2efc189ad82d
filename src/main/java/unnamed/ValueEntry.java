package unnamed;

/**
 * An entry of ConfigMessage's value list (field 0x23); NewsFeedUtils maps an entry to its value.
 */
public final class ValueEntry {
    public final Object value;

    public ValueEntry(Object value) {
        this.value = value;
    }
}
