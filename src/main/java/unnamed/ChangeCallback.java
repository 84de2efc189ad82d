package unnamed;

/**
 * A callback run once to do its work and hand back what it made (ChangeDispatcher.execute passes a
 * batch's items on and returns null).
 */
public interface ChangeCallback {
    Object execute();
}
