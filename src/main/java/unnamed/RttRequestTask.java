package unnamed;

/** The task handed along with a pending ranging request when it is dispatched (TaskRunnable13 kind 0); it carries nothing the dispatch reads. */
public final class RttRequestTask {
}
