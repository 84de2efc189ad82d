package unnamed;

/**
 * Something that refreshes itself from its current data (TypedCallback's kinds 0 and 1).
 */
public interface Updatable {
    void update();
}
