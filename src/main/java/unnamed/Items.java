package unnamed;

/**
 * The saved payment cards as the backup writes and reads them: each card one named value
 * (BackupHelper, ItemListLoader).
 */
public final class Items {
    /** One saved card: its name and its stored value. */
    public static final class Item {
        public final String name;
        public final String value;

        public Item(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
