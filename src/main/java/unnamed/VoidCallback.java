package unnamed;

/**
 * A callback without a value.
 */
public interface VoidCallback {
    void call();
}
