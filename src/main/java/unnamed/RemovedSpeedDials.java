package unnamed;

import android.content.Context;

import J.N;

import java.util.HashSet;
import java.util.Set;

/**
 * The pushed speed dials the user removed, by id, kept in preferences so they stay removed when
 * the pushed set comes again; native is told the set.
 */
public final class RemovedSpeedDials {
    private static final String KEY_REMOVED = "removed_ids";

    public final SharedPreferencesSupplier preferences;
    private Set<Integer> removedIds;

    public RemovedSpeedDials(Context context) {
        this.preferences = new SharedPreferencesSupplier(context.getApplicationContext(), "pushed_speed_dials");
    }

    /** The removed ids, read from preferences the first time; change it, then save(). */
    public final synchronized Set<Integer> getRemovedIds() {
        if (removedIds == null) {
            removedIds = new HashSet<>();
            for (String id : preferences.get().getStringSet(KEY_REMOVED, new HashSet<>())) {
                try {
                    removedIds.add(Integer.valueOf(id));
                } catch (NumberFormatException e) {
                    // A value not written by save(): skip it.
                }
            }
        }
        return removedIds;
    }

    public final synchronized void save() {
        HashSet<String> ids = new HashSet<>();
        for (Integer id : getRemovedIds()) {
            ids.add(String.valueOf(id));
        }
        preferences.get().edit().putStringSet(KEY_REMOVED, ids).apply();
    }

    /** Tells native which pushed speed dials stay hidden. */
    public final synchronized void syncToNative() {
        Set<Integer> ids = getRemovedIds();
        int[] array = new int[ids.size()];
        int i = 0;
        for (Integer id : ids) {
            array[i++] = id;
        }
        N.MquvCbZz(array);
    }
}
