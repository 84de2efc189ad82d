package unnamed;

import java.util.List;

/**
 * The saved passwords that native handed over: its password store (handle) and the entries read
 * from it, in the store's order (a store call addresses an entry by its index here). Released,
 * the source no longer names a store.
 */
public final class PasswordSource {
    public long handle;
    /** The native store, under the name the edit callers read. */
    public long store;
    public final List<FilterItem> items;
    public final List<FilterItem> passwords;

    public PasswordSource(long handle, List<FilterItem> items) {
        this.handle = handle;
        this.store = handle;
        this.items = items;
        this.passwords = items;
    }

    public List<FilterItem> getItems() {
        return items;
    }

    public List<FilterItem> getAll() {
        return items;
    }

    public List<FilterItem> getPasswords() {
        return items;
    }

    /**
     * Ends a run of edits made through store. Each edit call goes to native with the store and
     * is applied there as it is made, so nothing is left to hand on here.
     */
    public void commit() {
    }

    public void release() {
        handle = 0;
        store = 0;
    }

    public void close() {
        release();
    }
}
