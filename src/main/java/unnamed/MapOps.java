package unnamed;

/**
 * The operations on a message's map field values (MapBuilderOps does them on LockableMaps): a new
 * map, the map for reading or writing, writing its entries, merging, and locking.
 */
public interface MapOps {
    Object newMap();

    Object mutableDataOf(Object map);

    Object dataOf(Object map);

    void writeEntries(Object map, Object metadata);

    Object merge(Object target, Object source);

    Object makeImmutable(Object map);

    boolean isImmutable(Object map);

    void metadataOf(Object metadata);
}
