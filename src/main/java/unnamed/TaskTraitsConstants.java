package unnamed;

/**
 * Traits for posting tasks.
 */
public final class TaskTraitsConstants {
    /** On the UI thread. */
    public static final ThreadTraits UI_THREAD = ThreadTraits.UI;

    private TaskTraitsConstants() {
    }
}
