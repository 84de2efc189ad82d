/*
 * Tracks how often each ad key was shown within a time interval and blocks repeats. It keeps
 * counts in a SparseArray, persisted as "key:count:timestamp" strings under "data" in the
 * "ads_dup" preferences. The constructor requests a load through AbstractLoader, and onLoaded
 * installs the entries. Until then, or while config is null, shouldSkip returns true and
 * recordShow and isRecentlyShown do nothing. recordShow adds or bumps entries and schedules a
 * cleanup, removeExpired drops entries older than the configured interval, saveState writes the
 * array back, and loadIfAllowed reports blocked ads to the BrowserEventSink.
 */
package com.opera.android._ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.opera.android.utilities.MainThread;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.AbstractLoader;
import unnamed.LazyValue;
import unnamed.AdNetwork;
import unnamed.AdsSettings;
import unnamed.BrowserEventSink;
import unnamed.CleanupTask;
import unnamed.Dispatcher2;
import unnamed.LifecycleListener;
import unnamed.PrefsUtil;
import unnamed.Provider4;
import unnamed.SharedPreferencesSupplier;
import unnamed.SystemClock;
import unnamed.ZoomLevel;

public final class FrequencyCache extends AbstractLoader {
    public static final int NONE = 0;

    /**
     * Five minutes, or 300,000 ms: the delay before the cleanup task that recordShow posts.
     */
    public static final long WINDOW_MILLIS = TimeUnit.MINUTES.toMillis(5L);

    public final BrowserEventSink adLoader;
    public final ShowClock clock;
    /**
     * Shows queued as PendingShow items. applyConfig replays them in order and then clears the
     * list.
     */
    public final ArrayList pending = new ArrayList();
    public final AdsManager2 lifecycle;
    public final LazyValue<SharedPreferences> prefs;

    public CleanupTask cleanupTask;
    public AdsConfigStore.Config config;
    public AdsSettings.ConcurrencySettings settings;
    public SparseArray<ShownEntry> entries;

    public FrequencyCache(Context context, Dispatcher2 dispatcher,
                          BrowserEventSink adLoader, AdsManager2 lifecycle) {
        super(dispatcher);

        SharedPreferencesSupplier prefsSupplier = PrefsUtil.create(context, dispatcher, "ads_dup");
        SystemClock clock = new SystemClock(9);

        this.prefs = prefsSupplier;
        this.adLoader = adLoader;
        this.lifecycle = lifecycle;
        this.clock = clock;

        // Reads the stored entries; onLoaded receives the result.
        requestLoad();
        lifecycle.addListener(new LifecycleListener(this));
    }

    /**
     * Ads that implement Keyed supply their own key. Other ads combine the size name and the
     * placement as nameHash*31 + placementHash, with int overflow wrapping, so ads equal in both
     * fields share a key.
     */
    public static int keyFor(Ad2 ad) {
        if (ad instanceof Keyed) {
            return ((Keyed) ad).key();
        }
        String name = ad.adSize.name();
        int hash = name.hashCode();
        hash *= 0x1F;
        name = ad.placement;
        hash += name.hashCode();
        return hash;
    }

    @Override
    public final Object load() throws IOException {
        SharedPreferences preferences = prefs.get();
        // Missing data leaves entries null, which onLoaded turns into an empty array.
        Set stringSet = PrefsUtil.getStringSet(preferences, "data", null);
        SparseArray entries = null;

        if (stringSet != null) {
            entries = new SparseArray(stringSet.size());

            for (Object item : stringSet) {
                String[] parts = ((String) item).split(":");
                // Lines that don't split into exactly three fields, or that hold a non-numeric
                // field, are skipped. For example, "42:3:5000" gives key 42, count 3 and last
                // shown 5000.
                if (parts.length != 0x3) {
                    continue;
                }
                try {
                    int adId = Integer.parseInt(parts[0]);
                    int count = Integer.parseInt(parts[1]);
                    long timestamp = Long.parseLong(parts[2]);
                    ShownEntry shownEntry = new ShownEntry(count, timestamp);
                    entries.put(adId, shownEntry);
                } catch (NumberFormatException ex) {
                }
            }
        }

        return entries;
    }

    @Override
    @SuppressLint({"CommitPrefEdits"})
    public final void save(Object data) throws IOException {
        Set set = (Set) data;
        SharedPreferences preferences = prefs.get();
        // Replaces the whole set under "data".
        preferences.edit().putStringSet("data", set).apply();
    }

    @Override
    public final void onLoaded(Object input) {
        SparseArray entries = (SparseArray) input;
        if (entries == null) {
            entries = new SparseArray();
        }
        this.entries = entries;
        if (config != null) {
            applyConfig();
        }
    }

    /**
     * When bit 0x2 of config.version is set, loadIfAllowed runs without its width comparison. When
     * the bit is clear, the comparison runs.
     */
    public final boolean shouldSkip(Ad2 ad, Provider4<List<Ad2>> next) {
        if (entries == null) return true;
        if (config == null) return true;
        boolean isConcurrent = (config.version & 0x2L) != 0L;
        return loadIfAllowed(ad, next, !isConcurrent);
    }

    // Returns false when the ad repeats one shown too often within the interval; that case is reported.
    public final boolean loadIfAllowed(Ad2 ad, Provider4<List<Ad2>> next, boolean concurrent) {
        // Bit 0x1 of config.version turns the whole check on. Without it every ad passes.
        boolean enabled = (config.version & 0x1L) != 0L;
        if (!enabled) return true;

        ZoomLevel size = ad.metrics;
        // Ads whose metrics height is 1 are never limited.
        boolean horizontal = size.height == 0x1;
        if (horizontal) return true;

        int key = keyFor(ad);
        ShownEntry shownEntry = entries.get(key);
        if (shownEntry == null) return true;

        Object clock = this.clock;
        clock.getClass();
        long now = System.currentTimeMillis();
        // Once the interval since the last show has passed, stale entries are purged and the ad
        // passes. For example, with interval 60000, last shown at 1000 and now at 61000, the ad
        // passes.
        boolean intervalElapsed = now >= shownEntry.lastShown + config.intervalMs;
        if (intervalElapsed) {
            removeExpired(now);
            return true;
        }

        // Below the frequency limit the ad passes; frequency 3 lets through an ad shown twice in
        // the interval.
        if (shownEntry.count < config.frequency) return true;

        // At or above the limit, a width check may still let the ad through. The first candidate
        // from next that passes on its own (checked recursively with no list and no width check)
        // is compared by width, and a difference above maxDelta lets this ad pass; widths 5 and 2
        // with maxDelta 2 pass. With no passing candidate, a width of this ad above maxDelta lets
        // it pass.
        if (concurrent && settings != null) {
            boolean hasOverlap = false;

            if (next != null) {
                Object items = next.get();
                for (Object item : (List<?>) items) {
                    Ad2 candidate = (Ad2) item;
                    boolean clear = loadIfAllowed(candidate, null, false);
                    if (!clear) continue;
                    int delta = size.width - candidate.metrics.width;
                    if (delta > settings.maxDelta) {
                        return true;
                    }
                    hasOverlap = true;
                    break;
                }
            }

            if (!hasOverlap && size.width > settings.maxDelta) {
                return true;
            }
        }

        // Reports the blocked ad with its key, its default and active configs and its scale before
        // refusing it.
        adLoader.onEventLoad(ad.creativeId, AdNetwork.typeOf(ad.adSize), ad.defaultConfig.source, ad.defaultConfig.slot, ad.getActiveConfig().source, ad.getActiveConfig().slot, key, true, size.getScale(), ad.getExtra());
        return false;
    }

    public final void removeExpired(long now) {
        if (entries == null) return;
        if (config == null) return;

        // The index advances only when nothing is removed, because removeAt shifts later entries
        // down.
        int i = NONE;
        while (i < entries.size()) {
            ShownEntry entry = entries.valueAt(i);
            boolean expired = now >= entry.lastShown + config.intervalMs;
            if (expired) {
                entries.removeAt(i);
            } else {
                i++;
            }
        }
    }

    /**
     * True while the key's last show is within the interval. Finding the entry expired also purges
     * every expired entry.
     */
    public final boolean isRecentlyShown(int key) {
        if (entries == null) return false;
        if (config == null) return false;

        ShownEntry entry = entries.get(key);
        if (entry == null) return false;

        Object clock = this.clock;
        clock.getClass();
        long now = System.currentTimeMillis();
        boolean expired = now >= entry.lastShown + config.intervalMs;
        if (expired) {
            removeExpired(now);
            return false;
        }

        return true;
    }

    public final void applyConfig() {
        // Takes the concurrency settings from the manager, purges expired entries, then replays
        // the queued shows.
        settings = lifecycle.getSettings().config;
        Object clock = this.clock;
        clock.getClass();
        long now = System.currentTimeMillis();
        removeExpired(now);
        Iterator iterator = pending.iterator();
        while (iterator.hasNext()) {
            PendingShow event = (PendingShow) iterator.next();
            recordShow(event.adId, event.timestamp);
        }
        pending.clear();
    }

    public final void recordShow(int adId, long timestamp) {
        if (entries == null) return;
        if (config == null) return;

        boolean expired;
        ShownEntry shownEntry = entries.get(adId);
        // A show within the interval of the previous one bumps the count and moves lastShown. For
        // example, with interval 60000 and last show at 1000, a show at 30000 adds one to the
        // count and sets lastShown to 30000.
        if (shownEntry != null) {
            expired = timestamp >= shownEntry.lastShown + config.intervalMs;
            if (expired) {
                // An expired entry is purged, and the key starts over at count 1 below.
                removeExpired(timestamp);
            } else {
                shownEntry.count++;
                shownEntry.lastShown = timestamp;
                return;
            }
        }

        shownEntry = new ShownEntry(1, timestamp);
        entries.put(adId, shownEntry);

        // While a task is held in cleanupTask, no new one is posted.
        boolean scheduled = cleanupTask != null;
        if (scheduled) return;

        Runnable task = new CleanupTask(this, 13);
        this.cleanupTask = (CleanupTask) task;
        MainThread.postDelayed(task, WINDOW_MILLIS);
    }

    public final void saveState() {
        if (entries == null) return;

        // Cancels the pending cleanup before writing, so the next recordShow posts a fresh one.
        if (cleanupTask != null) {
            MainThread.removeCallbacks(cleanupTask);
            cleanupTask = null;
        }

        HashSet items = new HashSet(entries.size());
        for (int i = NONE; i < entries.size(); i++) {
            int adId = entries.keyAt(i);
            ShownEntry entry = entries.valueAt(i);
            // Same key:count:lastShown format that load parses.
            String line = adId + ":" + entry.count + ":" + entry.lastShown;
            items.add(line);
        }

        requestSave(items);
    }

    public interface Keyed {
        int key();
    }

    /**
     * The show count for one key and the time of its latest show, compared against
     * System.currentTimeMillis.
     */
    public static final class ShownEntry {
        public int count;
        public long lastShown;

        public ShownEntry(int count, long lastShown) {
            this.count = count;
            this.lastShown = lastShown;
        }
    }

    public static final class PendingShow {
        public final int adId;
        public final long timestamp;

        public PendingShow(int adId, long timestamp) {
            this.adId = adId;
            this.timestamp = timestamp;
        }
    }

    public interface ShowClock {
    }
}
