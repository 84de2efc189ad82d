package unnamed;

/** Indexes the app's views for app indexing; schedule() starts indexing once it is enabled. */
public interface ViewIndexer {
    void schedule();
}
