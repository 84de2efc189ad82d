package unnamed;

/**
 * The measurement service's data store (a database on disk), opened by StoreOwner.Source.
 */
public interface DataStore {
    /** Looks up the stored records for the given key, value and scope. */
    Object query(String key, String value, String scope);
}
