package unnamed;

import java.util.concurrent.Executor;

/**
 * Plain holder that bundles the executor, store, timer and dispatcher; every field is final and
 * set once.
 */
public final class DependencyHolder {
    public final StateStore store;

    public final TaskTimer timer;

    public final TaskDispatcher dispatcher;

    public final Executor executor;

    public DependencyHolder(Executor executor, StateStore store, TaskTimer timer, TaskDispatcher dispatcher) {
        this.executor = executor;
        this.store = store;
        this.timer = timer;
        this.dispatcher = dispatcher;
    }
}
