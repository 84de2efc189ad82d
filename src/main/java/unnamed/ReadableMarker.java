package unnamed;

/**
 * Marks a node or handle that can be read from (MarkerNode; a loader response's body). It has no
 * members: the type alone is what its holders test and pass on.
 */
public interface ReadableMarker {
}
