package unnamed;

/**
 * <p>
 * Posts runnables on behalf of a requester.
 * </p>
 */
public interface TaskPoster {
    /**
     * <p>
     * Posts a task.
     * </p>
     *
     * @param requesterCtx the requester of the task
     * @param task the task to run
     */
    void post(BrowserEventSink requesterCtx, Runnable task);
}
