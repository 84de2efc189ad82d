package unnamed;

/**
 * A client whose steps run on its own work queue (DispatchTask3 kind 25's target: once a request's
 * result is stored, the client's next step is queued as QueuedTask kind 14). The client says which
 * queue that is and what its queued step does.
 */
public interface QueueClient {
    /** The queue the client's steps run on (a WorkQueue). */
    Object getQueue();

    /** The client's step after a request's result was stored (QueuedTask kind 14). */
    void onResultStored();
}
