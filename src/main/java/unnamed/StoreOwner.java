package unnamed;

/**
 * Hands the measurement service's data store to work posted from binder calls: the store is
 * opened on first use (open), then read through source.store.
 */
public final class StoreOwner {
    public final Source source;

    public StoreOwner(Source source) {
        this.source = source;
    }

    /** Owns the data store and opens it once, when it is first needed. */
    public abstract static class Source {
        public DataStore store;

        /** Opens the store when it is not open yet; later calls keep the open one. */
        public final synchronized void open() {
            if (store == null) {
                store = openStore();
            }
        }

        /** Creates and opens the store (a database on disk). */
        protected abstract DataStore openStore();
    }
}
