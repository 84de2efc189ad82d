package unnamed;

/** An entry of an EntryStore, kept under its key (a newer entry with the same key replaces it). */
public class StoreEntry {
    public final String key;

    public StoreEntry(String key) {
        this.key = key;
    }
}
