/*
 * A node that can be installed as the state of a JobHolder. dispose compares the holder's current
 * state with this node and, only while they match, swaps in the shared empty marker with
 * compare-and-set. If another node is the state, dispose does nothing. If the state is some other
 * SessionSource that has a session, this node's remove is called instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class JobNode extends ThrowableHandler implements kotlinx.coroutines.DisposableHandle, SessionSource {

    public JobHolder jobHolder;

    //  Detaches this node from the job holder's state.

    @Override
    public final void dispose() {
        boolean isRegistered;

        JobHolder aThis = getJobHolder();

        while (true) {
            // The state is re-read on every pass, so a change made by another thread between
            // passes is seen.
            Object state = aThis.getState();

            if (!(state instanceof JobNode)) {
                if (state instanceof SessionSource) {
                    if (((SessionSource) state).getSession() != null) {
                        remove();
                    }
                }

                return;

            } else if (state != this) {

                return;
            }

            EmptyState empty = ArrayUtils.TRUE_RESULT;

            AtomicReferenceFieldUpdater stateUpdater = JobHolder.STATE_UPDATER;

            while (true) {
                // The inner loop retries only while the state still equals this node; once it has
                // changed, the outer loop examines the new state.
                if (stateUpdater.compareAndSet(aThis, state, empty)) {
                    isRegistered = true;
                    break;
                } else if (stateUpdater.get(aThis) != state) {
                    isRegistered = false;
                    break;
                }
            }

            if (isRegistered)
                return;
        }
    }

    /**
     * Every node reports itself active and without a session, so the session check in dispose
     * never triggers remove for a node.
     */
    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final Session getSession() {
        return null;
    }


    @Override
    public final String toString() {
        String name = this.getClass().getSimpleName();
        String id = ObjectIds.idOf(this);
        String holderId = ObjectIds.idOf(this.getJobHolder());
        return name + "@" + id + "[job@" + holderId + "]";
    }


    public final JobHolder getJobHolder() {
        return this.jobHolder;
    }

}
