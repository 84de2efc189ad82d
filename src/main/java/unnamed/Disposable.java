package unnamed;

/**
 * A resource that can be let go once (a scheduled task, a worker, a subscription): the
 * {@link ReadyResource} of the reactive sources, under the name their schedulers use.
 */
public interface Disposable extends ReadyResource {

    default void dispose() {
        release();
    }

    /** Whether it has been let go: the resource's ready state is its released one. */
    default boolean isDisposed() {
        return isReady();
    }
}
