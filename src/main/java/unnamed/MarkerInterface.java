package unnamed;

/** A marker type (PassThroughMarker is one); it has no methods. */
public interface MarkerInterface {
}
