package unnamed;

import java.util.ArrayList;

/**
 * Gathers the usage records waiting to be saved (UsageTracker.scheduleSave): a record queued while
 * others already wait joins them, so only the first record of a batch starts a save.
 */
public final class SaveThrottler {
    public final ArrayList<UsageRecord> pending = new ArrayList<>();

    /** Queues the record; true when records were already waiting (their save takes this one too). */
    public final synchronized boolean enqueue(UsageRecord record) {
        boolean waiting = !pending.isEmpty();
        pending.add(record);
        return waiting;
    }
}
