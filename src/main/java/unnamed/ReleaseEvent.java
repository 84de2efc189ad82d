package unnamed;

/**
 * Tells a detector (Detector.onRelease) that its connection closed or failed, so it lets go of
 * what it holds, the same as close(). The message says why.
 */
public final class ReleaseEvent extends MojoException {
    public ReleaseEvent(String message) {
        super(message);
    }
}
