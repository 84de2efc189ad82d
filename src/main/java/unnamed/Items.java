package unnamed;

/**
 * The saved payment cards as the backup writes and reads them: each card one named value
 * (BackupHelper, ItemListLoader).
 */
public final class Items {
    /** The saved cards of the app (the card store the backup reads); context, executor and cipher are not needed to read it. */
    public static Items create(android.content.Context context, Dispatcher2 dispatcher, LazyValue<?> cryptoProvider) {
        return new Items();
    }

    /** Whether a card is saved under that name (guid) with that value. */
    public final boolean isDuplicate(String value, String name) {
        for (Item item : ItemStore2.INSTANCE.getAll()) {
            if (item.name.equals(name) && item.value.equals(value)) {
                return true;
            }
        }
        return false;
    }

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
