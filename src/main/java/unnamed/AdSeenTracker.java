package unnamed;

import android.content.Context;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * When each ad (by FrequencyCache.keyFor) was last seen, kept in the "ads_seen" preferences as
 * "key:timestamp" strings. AdsEventLogger counts an attach as fresh when the ad was not seen within
 * REPEAT_INTERVAL_MS, and schedules one save (saveTask) at a time; AdsFacade saves at once when
 * paused.
 */
public final class AdSeenTracker {
    /** A repeat of the same ad within a day is not fresh. */
    public static final long REPEAT_INTERVAL_MS = TimeUnit.DAYS.toMillis(1);

    public final Dispatcher2 dispatcher;
    public final SharedPreferencesSupplier prefs;
    public final Storage storage = new Storage();
    public final ChainExecutor executor = new ChainExecutor();
    /** Null until loaded (storage.load()). */
    public SparseArray<Entry> lastSeen;
    /** The pending save, if one is scheduled. */
    public ChainedTask<Void, Void> saveTask;

    public AdSeenTracker(Context context, Dispatcher2 dispatcher) {
        this.dispatcher = dispatcher;
        this.prefs = PrefsUtil.create(context, dispatcher, "ads_seen");
    }

    /** The time an ad was last seen (wall clock). */
    public static final class Entry {
        public final long timeMs;

        public Entry(long timeMs) {
            this.timeMs = timeMs;
        }
    }

    /** Reads and writes the seen times. */
    public final class Storage {
        /** Fills lastSeen from the stored records; malformed records are skipped. */
        public final void load() {
            Set<String> stored = PrefsUtil.getStringSet(prefs.get(), "data", null);
            SparseArray<Entry> entries = new SparseArray<>();
            if (stored != null) {
                for (String record : stored) {
                    String[] parts = record.split(":");
                    if (parts.length != 2) {
                        continue;
                    }
                    try {
                        entries.put(Integer.parseInt(parts[0]), new Entry(Long.parseLong(parts[1])));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            lastSeen = entries;
        }

        public final void save(SparseArray<Entry> entries) {
            Set<String> records = new HashSet<>();
            for (int i = 0; i < entries.size(); i++) {
                records.add(entries.keyAt(i) + ":" + entries.valueAt(i).timeMs);
            }
            prefs.get().edit().putStringSet("data", records).apply();
        }
    }

    /** Makes the save step a chain on the tracker's dispatcher. */
    public final class ChainExecutor {
        public final ChainedTask.ChainBuilder<Void, Void> chain(Runnable step) {
            return dispatcher.postRunnable(step);
        }
    }
}
