package unnamed;

/**
 * Marks the app's own layout views.
 */
public interface ViewContract {
}
