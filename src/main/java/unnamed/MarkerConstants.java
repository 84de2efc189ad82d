package unnamed;

/** Shared ReadableMarker values. */
public final class MarkerConstants {

    /** Stands for no body: a response without one holds this rather than null. */
    public static final ReadableMarker EMPTY = new ReadableMarker() {
    };

    private MarkerConstants() {
    }
}
