package unnamed;

/**
 * A feature kept on a window (WindowTracker.WindowHolder, found by WindowTracker.findForWindow).
 * The files call no member through this type.
 */
public interface WindowFeature {
}
