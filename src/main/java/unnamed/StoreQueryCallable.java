/*
 * Runs one query on the owner's data store, with key, value and scope captured at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StoreQueryCallable implements Callable {
    public final String key;
    public final StoreOwner owner;
    public final String scope;
    public final String value;

    public StoreQueryCallable(StoreOwner owner, String key, String value, String scope) {
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.scope = scope;
    }

    @Override
    public Object call() throws Exception {
        StoreOwner owner = this.owner;
        // open() is called before the store field is read. The store is then checked with
        // checkInitialized before the query runs.
        owner.source.open();
        DataStore store = owner.source.store;
        MeasurementRuntime.checkInitialized(store);
        return store.query(this.key, this.value, this.scope);
    }
}
