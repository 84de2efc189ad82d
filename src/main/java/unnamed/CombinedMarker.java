package unnamed;

/** Both deprecated markers at once; MarkerPair fills each of its typed fields with one. */
public interface CombinedMarker extends DeprecatedMarkers.SecondMarker, DeprecatedMarkers.FirstMarker {
}
