package unnamed;

/**
 * Something a posted task asks to refresh itself.
 */
public interface TaskHost {
    void update(boolean force);
}
