/*
 * Keeps sets of feed item IDs for clicks and impressions in memory and persists them as a
 * versioned JSON file in the app's files directory. Construction starts a load through
 * FeedMetricsFileTask. Until onLoaded runs, events are held in pendingMetrics and removals in
 * removedItems. onLoaded then merges the file contents, the pending events and the removals into
 * currentMetrics, telling the listener about each newly seen ID. save() hands storage an immutable
 * MetricsSnapshot, so storage writes a copy rather than the live sets.
 */
package unnamed;

import android.content.Context;

import com.opera.android.utilities.MainThread;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores and updates feed metrics and notifies about changes.
 *
 * Metrics are represented as two sets of strings: clicks and impressions.
 */
public final class FeedMetricsStore {
    /**
     * Its observer is told once for each click or impression ID that onLoaded newly adds.
     */
    public final Clock2 listener;
    public final FeedMetricsFileTask storage;
    public final MetricsData currentMetrics = new MetricsData();
    /**
     * Collects events that arrive before the file is loaded. onLoaded reads it and then sets it to
     * null, so a second onLoaded call would fail on it.
     */
    public MetricsData pendingMetrics = new MetricsData();

    // IDs of removed items. At the next storage
    // update, these items will be also deleted from the stored metrics.
    public HashSet<String> removedItems = new HashSet<>();

    /**
     * The delayed DispatchRunnable posted on the main thread, or null. onLoaded posts one only
     * while this is null, so at most one is pending; save() cancels it.
     */
    public DispatchRunnable pendingFlush;

    public FeedMetricsStore(Context ctx, TaskExecutor executor, Clock2 listener) {
        storage = new FeedMetricsFileTask(ctx, executor);
        this.listener = listener;
        storage.requestLoad();
    }

    /**
     * Cancels any scheduled delayed runnable first, then gives storage a copy of currentMetrics,
     * so later changes don't alter what is written.
     */
    public final void save() {
        if (pendingFlush != null) {
            MainThread.removeCallbacks(pendingFlush);
            pendingFlush = null;
        }
        storage.requestSave(new MetricsSnapshot(currentMetrics));
    }

    /**
     * A snapshot of current metrics data
     */
    public static final class MetricsSnapshot {
        public final Set<String> clicks;
        public final Set<String> impressions;

        /**
         * Copies both sets so later changes to the live MetricsData do not reach the snapshot, and
         * wraps the copies so the snapshot itself cannot be changed.
         */
        public MetricsSnapshot(FeedMetricsStore.MetricsData metricsDate) {
            clicks = Collections.unmodifiableSet(
                new HashSet<>(metricsDate.clicks));
            impressions = Collections.unmodifiableSet(
                new HashSet<>(metricsDate.impressions));
        }

        /**
         * Fills the array from the last index down. For a set of three items, the first one
         * iterated lands at index 2 and the last at index 0; the order carries no meaning because
         * the source is a set.
         */
        public static JSONArray toJsonArray(Set<String> set)
            throws JSONException {
            JSONArray array = new JSONArray();
            int index = set.size();
            for (String item : set) array.put(--index, item);
            return array;
        }

        /**
         * Produces {"version":1,"clicks":[...],"impressions":[...]}, the shape that
         * MetricsData(JSONObject) reads back.
         */
        public final String toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("version", 1);
            json.put("clicks", toJsonArray(clicks));
            json.put("impressions", toJsonArray(impressions));
            return json.toString();
        }
    }

    /**
     * Sets of clicks and impressions.
     */
    public static final class MetricsData {
        public final HashSet<String> clicks = new HashSet<>();
        public final HashSet<String> impressions = new HashSet<>();

        public MetricsData() {}

        /**
         * Any version other than 1 is rejected with a JSONException, and a missing array also
         * throws. IDs repeated within an array collapse into one set entry.
         */
        public MetricsData(JSONObject object) throws JSONException {
            if (object.getInt("version") != 1) {
                throw new JSONException("Unsupported version");
            }
            JSONArray clickJsonArray = object.getJSONArray("clicks");
            for (int i = 0; i < clickJsonArray.length(); i++) {
                clicks.add(clickJsonArray.getString(i));
            }
            JSONArray impressionJsonArray = object.getJSONArray("impressions");
            for (int i = 0; i < impressionJsonArray.length(); i++) {
                impressions.add(impressionJsonArray.getString(i));
            }
        }
    }

    /**
     * Reads and writes the metrics file.
     */
    public final class FeedMetricsFileTask extends AbstractLoader {
        public final Context context;

        public FeedMetricsFileTask(Context ctx, TaskExecutor executor) {
            super(executor);
            context = ctx;
        }

        @Override
        public MetricsData load() throws IOException {
            // A missing file yields null, which onLoaded treats as nothing stored. Unparsable
            // content is rethrown as an IOException.
            File file = new File(context.getFilesDir(), "ofeedmetrics");
            MetricsData metricsData = null;
            try {
                // Decodes with the platform default charset, the same charset save() encodes with.
                String jsonString = new String(FileUtils.readBytes(file));
                metricsData = new MetricsData(new JSONObject(jsonString));
            } catch (FileNotFoundException ignored) {
            } catch (JSONException e) {
                throw new IOException(e);
            }
            return metricsData;
        }

        @Override
        public void save(Object snapshot) throws IOException {
            // Writes to a temporary file and renames it over the real one only after the write
            // completes, so a failed write leaves the previous file intact.
            File tmpFile = new File(context.getFilesDir(), "ofeedmetrics~");
            File file = new File(context.getFilesDir(), "ofeedmetrics");
            try {
                String snapshotAsJson = ((MetricsSnapshot)snapshot).toJson();
                Charset charset = Charset.defaultCharset();
                HashSet activePaths = FileUtils.ACTIVE_PATHS;
                boolean persisted = false;
                // A write failure is swallowed here: the method returns normally and the old file
                // stays in place.
                try {
                    FileUtils.writeBytes(tmpFile,
                        snapshotAsJson.toString().getBytes(charset));
                    persisted = true;
                } catch (IOException ignored) {
                }
                if (persisted) {
                    tmpFile.renameTo(file);
                }
            } catch (JSONException e) {
                throw new IOException(e);
            } finally {
                // After a successful rename the temporary file no longer exists; otherwise this
                // removes it, including any partial write.
                tmpFile.delete();
            }
        }

        @Override
        public void onLoaded(Object fileData) {
            // Merge fileData with the pending events that happened on
            // the UI thread while loading the file.
            if (fileData != null) {
                // Stored IDs are added without notifying the listener. Only pending IDs that are
                // still new after this step count as recorded.
                currentMetrics.clicks.addAll(((MetricsData)fileData).clicks);
                currentMetrics.impressions.addAll(((MetricsData)fileData).impressions);
            }

            // Merge pending events with the load result. Update the listener
            HashSet<String> clicks = pendingMetrics.clicks;
            HashSet<String> impressions = pendingMetrics.impressions;
            pendingMetrics = null;
            boolean isModified = false;
            // Example: stored clicks {a, b} and pending clicks {b, c}. Only c is added, so
            // onClickRecorded is called once and one delayed runnable is posted.
            for (String id : clicks) {
                if (currentMetrics.clicks.add(id)) {
                    isModified = true;
                    listener.observer.onClickRecorded();
                    if (pendingFlush == null) {
                        pendingFlush = new DispatchRunnable(FeedMetricsStore.this, 19);
                        MainThread.postDelayed(pendingFlush, 5000L);
                    }
                }
            }
            for (String id : impressions) {
                if (currentMetrics.impressions.add(id)) {
                    isModified = true;
                    listener.observer.onImpressionRecorded();
                    if (pendingFlush == null) {
                        pendingFlush = new DispatchRunnable(FeedMetricsStore.this, 19);
                        MainThread.postDelayed(pendingFlush, 5000L);
                    }
                }
            }
            // Removals are applied after both merges, so an ID removed before loading is dropped
            // even if it was stored or recorded in the meantime. removedItems is then nulled like
            // pendingMetrics.
            isModified |= currentMetrics.clicks.removeAll(removedItems);
            isModified |= currentMetrics.impressions.removeAll(removedItems);
            removedItems = null;

            if (isModified) {
                // save() also cancels the runnable posted above, so a load that changed anything
                // is written at once.
                FeedMetricsStore.this.save();
            }
        }
    }
}
