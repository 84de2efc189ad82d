package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the sync invalidations pushed while no sync is running (SyncInvalidations has no
 * listener), in the "sync_invalidations" preferences: each pushed topic in "pending", and
 * "invalidate_all" for a push that named none (everything is stale).
 */
public final class SyncInvalidationStore {
    private SyncInvalidationStore() {
    }

    public static void save(Context context, String invalidation) {
        SharedPreferences prefs = context.getSharedPreferences("sync_invalidations", Context.MODE_PRIVATE);
        if (invalidation == null) {
            prefs.edit().putBoolean("invalidate_all", true).apply();
            return;
        }
        Set<String> pending = new HashSet<>(prefs.getStringSet("pending", new HashSet<>()));
        pending.add(invalidation);
        prefs.edit().putStringSet("pending", pending).apply();
    }
}
