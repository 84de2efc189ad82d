package unnamed;

/** The sorted small map by the names MergedEntryIterator uses (entries, overflowEntries, removeEntryAt). */
public class EntryMap extends SortedArrayMap {
    public EntryMap(int maxArraySize) {
        super(maxArraySize);
    }

    /** Removes the array entry at index, moving the first overflow entry into the array. */
    public final Object removeEntryAt(int index) {
        return removeArrayEntryAt(index);
    }
}
