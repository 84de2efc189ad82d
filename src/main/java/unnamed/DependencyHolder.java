/*
 * An immutable holder that keeps an executor, a state store, a task timer and a synchronization
 * guard together so they can be passed around as one object.
 */
package unnamed;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class DependencyHolder {
    public final StateStore store;

    public final TaskTimer timer;

    public final SynchronizationGuard dispatcher;

    public final Executor executor;

    /**
     * The parameters come in a different order from the fields: executor first, guard last.
     */
    public DependencyHolder(Executor executor, StateStore store, TaskTimer timer, SynchronizationGuard dispatcher) {
        this.executor = executor;
        this.store = store;
        this.timer = timer;
        this.dispatcher = dispatcher;
    }
}
