package unnamed;

/**
 * Callback with no arguments for a finished piece of work.
 */
public interface CompletionListener {
    /**
     * Called when execution completed.
     */
    void onComplete();
}
