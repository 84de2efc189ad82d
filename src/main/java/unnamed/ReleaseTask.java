package unnamed;

/**
 * A task that is let go once (TaskRunner4 kind 2 posts the release): after release it reports
 * itself released, and a second release does nothing more.
 */
public class ReleaseTask {
    public boolean released;

    /** Marks the task released; true the first time only. */
    public static boolean release(ReleaseTask task) {
        if (task.released) {
            return false;
        }
        task.released = true;
        return true;
    }
}
