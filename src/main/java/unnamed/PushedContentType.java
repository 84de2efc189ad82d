package unnamed;

/**
 * A kind of content the server pushes to the app (its state is kept by kind).
 */
public enum PushedContentType {
    TRACKER_BLOCKER
}
