package unnamed;

/**
 * A change held back until commit() applies it (DispatchTask3 kind 3 runs the commit).
 */
public interface DelayedUpdate {
    void commit();
}
