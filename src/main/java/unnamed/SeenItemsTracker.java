package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The ofeed articles the user has seen, by id. A newly seen id tells the feed's listener, and the
 * seen ids are written to the feed's preferences ("seen_items") a while after they changed; while
 * a batch is open, ids are only collected in it.
 */
public final class SeenItemsTracker {
    /** Hears that the seen items changed. */
    public interface Listener {
        void onItemsChanged();
    }

    /** A set of article ids. */
    public static final class Batch {
        public final Set<String> ids = new LinkedHashSet<>();
    }

    public final OfeedManager owner;
    public final Batch seen = new Batch();
    /** The open batch, or null. */
    public Batch batch;
    /** The pending write of the seen ids, or null. */
    public Runnable flushTask;

    public SeenItemsTracker(OfeedManager owner) {
        this.owner = owner;
    }

    private SharedPreferences prefs() {
        return owner.prefsStore.get();
    }

    /** Writes the seen ids to the feed's preferences, together with the ones written before. */
    public final void flush() {
        flushTask = null;
        SharedPreferences prefs = prefs();
        Set<String> ids = new HashSet<>(prefs.getStringSet("seen_items", new HashSet<>()));
        ids.addAll(seen.ids);
        prefs.edit().putStringSet("seen_items", ids).apply();
    }
}
