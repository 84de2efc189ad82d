package unnamed;

/**
 * Starts a refresh when fired.
 */
public interface RefreshTrigger {
    void fire();
}
