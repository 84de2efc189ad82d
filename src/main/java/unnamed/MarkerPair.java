/*
 * Holds two markers and a mutable pending action. Both constructor arguments are CombinedMarker,
 * which must serve as both marker types.
 */
package unnamed;

public final class MarkerPair {
    public final DeprecatedMarkers.SecondMarker second;
    public final DeprecatedMarkers.FirstMarker first;
    public PendingAction pending;

    public MarkerPair(CombinedMarker second, CombinedMarker first) {
        this.second = second;
        this.first = first;
    }
}
