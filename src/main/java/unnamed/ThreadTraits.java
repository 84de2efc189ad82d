package unnamed;

/**
 * Where and how urgently a posted task runs.
 */
public final class ThreadTraits {
    /** On the UI thread, at the default priority. */
    public static final ThreadTraits UI = new ThreadTraits(true, TaskPriority.DEFAULT);

    public final boolean uiThread;
    public final int priority;

    public ThreadTraits(boolean uiThread, int priority) {
        this.uiThread = uiThread;
        this.priority = priority;
    }
}
