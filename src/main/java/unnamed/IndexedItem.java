package unnamed;

/** An item with the key it is indexed by (ItemIndex maps a list of them by key). */
public class IndexedItem<K> {
    public final K key;

    public IndexedItem(K key) {
        this.key = key;
    }
}
