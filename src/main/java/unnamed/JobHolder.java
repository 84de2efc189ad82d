package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The state a job's completion handlers (JobNode) are registered in: the empty state, a single
 * node, or a state holding a session of nodes. Nodes detach themselves by swapping the state
 * through STATE_UPDATER.
 */
public class JobHolder {
    public static final AtomicReferenceFieldUpdater<JobHolder, Object> STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(JobHolder.class, Object.class, "state");

    /** Starts active and empty. */
    public volatile Object state = ArrayUtils.TRUE_RESULT;

    public final Object getState() {
        return state;
    }
}
