package unnamed;

/**
 * A keyed cache of files on disk (PathCleanupTask evicts the entry kept under a file's absolute
 * path once the file is gone).
 */
public interface CacheStore {
    /**
     * Drops the entry kept under key; with notify the store's listeners hear of the removal.
     */
    void evict(String key, boolean notify);
}
