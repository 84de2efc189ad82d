package unnamed;

/**
 * A view's context as DispatchRunnable4's default task sees it: the cache whose entries older
 * than a cut-off are deleted (entries older than three days, in that task).
 */
public final class ViewContext {
    /** A cache whose entries carry the time they were stored. */
    public interface Cache {
        /** Deletes the entries stored before cutoffMillis (System.currentTimeMillis time). */
        void deleteOlderThan(long cutoffMillis);
    }

    public final Cache cache;

    public ViewContext(Cache cache) {
        this.cache = cache;
    }
}
