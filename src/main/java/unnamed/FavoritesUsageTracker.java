/*
 * Counts how often each favorite, keyed by url, is opened, and keeps topIds as the up to five
 * most-opened ids, padded with favorites that have no entry when fewer than five have counts.
 * Counts are stored as a JSON array under favorites_usage in the top_activated_favorites
 * preferences. The constructor requests a load through UsageStorage. Opens recorded before that
 * load finishes stay in memory, and onLoaded adds them onto the stored counts, sets loaded and
 * runs pendingCallbacks. saveUsage writes nothing until loaded is true, so the stored counts are
 * not overwritten before that merge.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.opera.android.favorites.FavoriteFolder;
import com.opera.android.favorites.FavoriteItem;
import com.opera.android.favorites.FavoritesManager;
import com.opera.android.favorites.RootFavoriteFolder;
import com.opera.api.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FavoritesUsageTracker {

    /**
     * Ids in descending activation count, never more than five; ties keep insertion order.
     */
    public final ArrayList<String>            topIds = new ArrayList<String>();
    public final UsageStorage                 storage;
    /**
     * One entry per favorite url; recordOpened creates it on the first opening, and onLoaded adds
     * stored entries whose merged count is nonzero.
     */
    public final HashMap<String, UsageEntry> usageById        = new HashMap<String, UsageEntry>();
    /**
     * Each is run once with null after the load completes, and the list is then cleared.
     */
    public final ArrayList<Callback<Void>>   pendingCallbacks = new ArrayList<Callback<Void>>();
    public final org.chromium.base.b<Listener> listeners = new org.chromium.base.b<Listener>();
    /**
     * False until onLoaded finishes; while false, saveUsage does nothing.
     */
    public       boolean                                   loaded;
    /**
     * Ids whose stored entries are dropped during onLoaded; reset to null after the load whether
     * or not anything was stored.
     */
    public HashSet<String> skipIds;

    public final class UsageStorage extends AbstractLoader {

        public final SharedPreferencesSupplier prefs;

        public UsageStorage(Context context, Dispatcher2 dispatcher) {
            super(dispatcher);
            prefs = PrefsUtil.open(context, dispatcher, "top_activated_favorites");
        }

        @Override
        public final Object load() throws IOException {
            ArrayList result;
            JSONObject json;
            // A missing key yields null and therefore an empty list.
            String rawJson = prefs.get().getString("favorites_usage", null);
            result = new ArrayList<UsageEntry>();
            if (rawJson != null) {
                try {
                    JSONArray jsonList = new JSONArray(rawJson);
                    for (int i = 0; i < jsonList.length(); i++) {
                        json = jsonList.getJSONObject(i);
                        String id = json.getString("id");
                        int activatedCount = json.getInt("activated_count");
                        // Records without last_activated_time get -1, the same value a new
                        // UsageEntry starts with.
                        long lastActivatedTime = json.optLong("last_activated_time", -1L);
                        result.add(new UsageEntry(id, activatedCount,
                                lastActivatedTime));
                    }
                } catch (JSONException ignored) {
                }
            }
            // Malformed JSON ends parsing, but entries read before the bad element are still
            // returned.
            return result;
        }

        @Override
        public final void save(Object data) throws IOException {
            List<UsageEntry> entries = (List<UsageEntry>) data;
            JSONArray jsonList;
            // A null list stores null, which SharedPreferences treats as removing the key.
            if (entries != null) {

                jsonList = new JSONArray();
                try {
                    Iterator<UsageEntry> iterator = entries.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else {
                            UsageEntry entry;
                            JSONObject json;
                            entry = iterator.next();
                            json = new JSONObject();
                            json.put("id", entry.id);
                            json.put("activated_count", entry.getActivatedCount());
                            json.put("last_activated_time", entry.lastActivatedTime
                                    .get());
                            jsonList.put(json);
                        }
                    }
                } catch (JSONException ignored) {
                    // If any entry fails to serialize, nothing is written and the stored value
                    // stays as it was.
                    return;
                }
            } else {
                jsonList = null;
            }

            SharedPreferences prefs = this.prefs.get();
            SharedPreferences.Editor deferredEdits = prefs.edit().putString(
                    "favorites_usage", jsonList != null ? jsonList.toString()
                            : null
            );
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            deferredEdits.apply();
        }

        @Override
        public final void onLoaded(Object data) {
            List<UsageEntry> entries = (List<UsageEntry>) data;
            // With nothing stored, in-memory entries stay as they are, topIds is not rebuilt and
            // only skipIds is cleared; loaded and the callbacks still follow below.
            if (entries != null && !entries.isEmpty()) {
                boolean modified = false;
                Iterator<UsageEntry> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    UsageEntry usageEntry = iterator.next();
                    // Each kept stored entry absorbs the in-memory count for its id. For example,
                    // a stored count of 3 plus 2 opens recorded before loading gives 5, and the
                    // in-memory last activation time then replaces the stored one.
                    if (skipIds == null || !skipIds.contains(usageEntry.id)) {
                        UsageEntry memoryUsage = usageById.get(usageEntry.id);
                        int activatedCount = (memoryUsage != null ? memoryUsage.getActivatedCount() : 0) + usageEntry.getActivatedCount();
                        usageEntry.activatedCount.set(activatedCount);
                        if (memoryUsage != null) {
                            long lastActivatedTime = memoryUsage.lastActivatedTime
                                    .get();
                            usageEntry.lastActivatedTime.set(lastActivatedTime);
                            modified |= true;
                        }
                        // A nonzero entry replaces the in-memory object for its id; a zero entry
                        // is dropped and marks the data as changed.
                        if (usageEntry.getActivatedCount() != 0)
                            usageById.put(usageEntry.id, usageEntry);
                        else {
                            modified |= true;
                        }
                        continue;
                    }
                    // Skipped ids are left out of usageById and mark the data as changed.
                    modified |= true;
                }
                skipIds = null;
                if (modified) {
                    saveUsage();
                }
                // In-memory entries with no stored counterpart stay in usageById and take part in
                // the re-ranking.
                refreshTopIds();
            } else {
                skipIds = null;
            }
            // Set before the callbacks run, so they see the tracker as loaded.
            loaded = true;
            Iterator<Callback<Void>> iterator1 = pendingCallbacks.iterator();
            while (iterator1.hasNext()) {
                Callback<Void> callback = iterator1.next();
                callback.onResult2(null);
            }
            pendingCallbacks.clear();

        }
    }

    public interface Listener {
        void onChanged();
    }

    /**
     * Usage record for one favorite. Equality and hash use only id, so two entries with the same
     * url are equal whatever their counts; the counters are atomic and change in place.
     */
    public static final class UsageEntry {

        public final String         id;
        public final AtomicInteger  activatedCount    = new AtomicInteger();
        /**
         * Stays -1 until recordOpened or the stored data sets a time.
         */
        public final AtomicLong lastActivatedTime = new AtomicLong(-1L);

        public UsageEntry(String id) {
            this.id = id;
        }

        public UsageEntry(String id, final int activatedCount, final long lastActivatedTime) {
            this.id = id;
            this.activatedCount.set(activatedCount);
            this.lastActivatedTime.set(lastActivatedTime);
        }

        public final int getActivatedCount() {
            return activatedCount.get();
        }

        @Override
        public final boolean equals(Object o) {
            if (o != this) {
                if ((o instanceof UsageEntry)) {
                    UsageEntry other = (UsageEntry) o;
                    if (id.equals(other.id)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return id.hashCode();
        }
    }

    public FavoritesUsageTracker(Context context, Dispatcher2 dispatcher) {
        storage = new UsageStorage(context, dispatcher);
        // Until the load finishes, recordOpened still counts in memory, but saveUsage stores
        // nothing.
        storage.requestLoad();
    }

    /**
     * Depth-first walk that returns only non-folder items in child order, with each folder's
     * contents placed where the folder was.
     */
    public static ArrayList flattenFavorites(FavoriteFolder fav) {
        ArrayList allFavs = new ArrayList();
        for (int i = 0; i < fav.getChildCount(); i++) {
            FavoriteItem child = fav.getChild(i);
            if (child.isFolder()) {
                ArrayList favListChild = flattenFavorites((FavoriteFolder) child);
                allFavs.addAll(favListChild);
            } else {
                allFavs.add(child);
            }
        }
        return allFavs;
    }

    /** Counts one more opening of the favorite (by its url) now, then re-ranks and stores. */
    public final void recordOpened(FavoriteItem item) {
        String id = item.getUrl();
        UsageEntry entry = usageById.get(id);
        if (entry == null) {
            entry = new UsageEntry(id);
            usageById.put(id, entry);
        }
        entry.activatedCount.incrementAndGet();
        entry.lastActivatedTime.set(System.currentTimeMillis());
        // Re-ranking before saving lets listeners see the new count even while saving is skipped
        // because loading has not finished.
        refreshTopIds();
        saveUsage();
    }

    public final void saveUsage() {
        if (loaded) {
            // Storage gets a new list, so later changes to the map do not alter it; the UsageEntry
            // objects are shared, though, and their counters can still change.
            ArrayList usageList = new ArrayList<UsageEntry>(usageById.values());
            storage.requestSave(usageList);
        }
    }

    public final void refreshTopIds() {
        ArrayList usages = topIds;
        usages.clear();
        // The list is rebuilt from scratch by inserting each entry in turn, so HashMap iteration
        // order decides ties.
        for (UsageEntry usage : usageById.values()) {
            insertTopId(usage.getActivatedCount(), usage.id);
        }

        // With fewer than five counted ids, a runnable given to the favorites service's
        // runWhenReady appends favorites that are not in usageById at count 0. Its loop stops at
        // the first insert refused because the list already holds five.
        if (usages.size() < 5) {
            AppServices.getFavorites().runWhenReady(new Runnable() {
                @Override
                public final void run() {
                    RootFavoriteFolder favfolder =
                            ((FavoritesManager) AppServices.getFavorites()).root;
                    for (final FavoriteItem pSelectedFavorite : (ArrayList<FavoriteItem>) flattenFavorites(favfolder)) {
                        if (usageById.get(pSelectedFavorite.getUrl()) == null && !insertTopId(0, pSelectedFavorite.getUrl())) {
                            break;
                        }
                    }
                }
            });
        }
        notifyListeners();
    }

    /**
     * Inserts id before the first listed id with a strictly smaller count, treating ids missing
     * from usageById as 0, so ties go after existing ones. For counts 9, 4, 4, inserting 4 lands
     * at position 3 and inserting 5 at position 1. Returns false without changing the list when
     * the position is 5 or more; otherwise it trims the list back to five.
     */
    public final boolean insertTopId(int usageSize, String id) {
        int index = 0;
        ArrayList usages = topIds;
        while (index < usages.size()) {
            UsageEntry usageEntry = usageById.get(usages.get(index));
            if(usageSize > (usageEntry != null ? usageEntry.getActivatedCount() : 0))
                break;
            index++;
        }

        if(index < 5) {
            usages.add(index, id);
        } else {
            return false;
        }

        while(usages.size() > 5) {
            usages.remove(usages.size() - 1);
        }

        return true;
    }
    public final void notifyListeners() {
        Iterator<Listener> listenerIterator = listeners.iterator();
        while (listenerIterator.hasNext()) {
            listenerIterator.next().onChanged();
        }
    }

}
