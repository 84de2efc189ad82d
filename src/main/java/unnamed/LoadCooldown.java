package unnamed;

/**
 * The wait between two ad requests of a placement: whether a request may go out now, and a task
 * to run once it may.
 */
public interface LoadCooldown {
    boolean canLoad();

    void runWhenReady(Runnable task);
}
