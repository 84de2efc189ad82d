package unnamed;

/** Entries of a plain named list. */
public final class ListItems {
    private ListItems() {
    }

    /** A list entry: its name and the value it carries (may be null). */
    public static final class Entry {
        public final String name;
        public final Object value;

        public Entry(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }
}
