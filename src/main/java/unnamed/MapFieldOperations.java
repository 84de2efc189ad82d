package unnamed;

/**
 * The operations on a message's map field values as MapFieldHelper does them on ProtoMaps:
 * reading the entry metadata, locking, going through the entries, merging, and the map itself.
 */
public interface MapFieldOperations {
    void useMetadata(Object metadata);

    Object makeImmutable(Object map);

    void processEntries(Object map, Object metadata);

    Object merge(Object target, Object source);

    Object asMap(Object map);
}
