package unnamed;

/**
 * Interface for a listener without any arguments.
 */
public interface VoidListener {
    /**
     * Takes no arguments, so any result must come from elsewhere.
     */
    void onComplete();
}
