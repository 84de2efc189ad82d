package unnamed;

/**
 * The saved payment cards as the backup writes and reads them: each card one named value
 * (BackupHelper, ItemListLoader).
 */
public final class Items {
    public final android.content.Context context;
    public final TaskExecutor dispatcher;
    public final LazyValue<SecureCipher> cipher;
    /** The cards this store holds (BackupHelper restores them as named values). */
    public final java.util.List<Item> entries = new java.util.ArrayList<>();

    public Items(android.content.Context context, TaskExecutor dispatcher, LazyValue<SecureCipher> cipher) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.cipher = cipher;
    }

    public static Items create(android.content.Context context, TaskExecutor dispatcher, LazyValue<SecureCipher> cipher) {
        return new Items(context, dispatcher, cipher);
    }

    /** Whether a card with this name and value is held already (the save prompt is then skipped). */
    public final boolean isDuplicate(String name, String value) {
        for (Item item : entries) {
            if (java.util.Objects.equals(item.name, name) && java.util.Objects.equals(item.value, value)) {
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
