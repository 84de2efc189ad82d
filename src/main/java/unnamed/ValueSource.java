package unnamed;

/**
 * What a SparseFloorLookup is made with for its values of type V (DefaultValueSource is the one it
 * takes). The lookup keeps it and asks nothing of it.
 */
public interface ValueSource<V> {
}
