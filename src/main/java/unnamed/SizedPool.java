package unnamed;

/** An ObjectPool made with a fixed number of slots and a starting count of used ones (AdRequestHolder's pool mode: 256 slots, none used). */
public final class SizedPool extends ObjectPool<PoolSlot<?>> {
    public SizedPool(int capacity, int size) {
        this.slots = new PoolSlot<?>[capacity];
        this.capacity = capacity;
        this.size = size;
    }
}
