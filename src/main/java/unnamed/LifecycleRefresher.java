package unnamed;

/**
 * A feed source that loads with its owner's lifecycle and reports each load to its registered
 * listener (FeedLoader2 registers itself). Subclasses do the loading.
 */
public abstract class LifecycleRefresher<T> implements DataSource3<T> {
    /** The listener loads are reported to; null until one registers. */
    public DataSource3.Listener<T> listener;

    @Override
    public void register(DataSource3.Listener<T> listener) {
        this.listener = listener;
    }
}
