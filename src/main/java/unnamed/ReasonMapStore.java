/*
 * Keeps two maps of feedback reasons, "not interested" and "report", each from a key to a list of
 * article entries. Each map is stored through a content provider as one row per group, holding the
 * map as JSON. The constructor requests a load at once, and onLoaded stores the result of load in
 * reasons. save deletes every row and then inserts one row for each non-null map.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.collection.ArrayMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReasonMapStore {
    /**
     * The column order matters: queryReasonMap reads the JSON from index 1.
     */
    public static final String[] PROJECTION = {"reason_group", "reason_map"};
    /**
     * Set only by onLoaded, and null before then.
     */
    public ReasonMaps reasons;
    public final ReasonMapLoader loader;

    public static final class ReasonMaps {
        public final Map<String, List<ArticleEntry>> notInterested;
        public final Map<String, List<ArticleEntry>> report;

        public ReasonMaps(Map<String, List<ArticleEntry>> map, Map<String, List<ArticleEntry>> map2) {
            this.notInterested = map;
            this.report = map2;
        }
    }

    public final class ReasonMapLoader extends AbstractLoader {
        public final Context appContext;

        public ReasonMapLoader(Context context, TaskExecutor appSettings) {
            super(appSettings);
            // Holding the application context keeps the loader from retaining a shorter-lived
            // context.
            this.appContext = context.getApplicationContext();
        }

        @Override
        public final void onLoaded(Object obj) {
            ReasonMaps reasonMaps = (ReasonMaps) obj;
            ReasonMapStore.this.reasons = reasonMaps;
        }

        @Override
        public final Object load() throws IOException {
            Context context = this.appContext;
            return new ReasonMaps(ReasonMapStore.queryReasonMap(context, "not_interested"), ReasonMapStore.queryReasonMap(context, "report"));
        }

        @Override
        public final void save(Object obj) throws IOException {
            ReasonMaps reasonMaps = (ReasonMaps) obj;
            Context context = this.appContext;
            context.getContentResolver().delete(FeedbackReasonContract.getFeedbackReasonsUri(context), null, null);
            if (reasonMaps != null) {
                ArrayList arrayList = new ArrayList();
                Map<String, List<ArticleEntry>> map = reasonMaps.notInterested;
                if (map != null) {
                    arrayList.add(ReasonMapStore.toContentValues("not_interested", map));
                }
                Map<String, List<ArticleEntry>> map2 = reasonMaps.report;
                if (map2 != null) {
                    arrayList.add(ReasonMapStore.toContentValues("report", map2));
                }
                if (arrayList.isEmpty()) {
                    return;
                }
                context.getContentResolver().bulkInsert(FeedbackReasonContract.getFeedbackReasonsUri(context), (ContentValues[]) arrayList.toArray(new ContentValues[arrayList.size()]));
            }
        }
    }

    public ReasonMapStore(Context context, TaskExecutor appSettings) {
        ReasonMapLoader reasonMapLoader = new ReasonMapLoader(context, appSettings);
        this.loader = reasonMapLoader;
        reasonMapLoader.requestLoad();
    }

    /**
     * Reads only the first matching row. Returns null when there is no cursor or no row, when the
     * JSON is invalid, or when no key yields entries. A key whose value is not an array, or whose
     * entries parse to null, is skipped on its own.
     */
    public static ArrayMap queryReasonMap(Context context, String group) {
        // The group is quoted in the selection, for example reason_group="report".
        String selection = StringUtils.concat("reason_group=\"", group, "\"");
        Cursor query = context.getContentResolver().query(FeedbackReasonContract.getFeedbackReasonsUri(context), PROJECTION, selection, null, null);
        ArrayMap map = null;
        if (query != null) {
            if (query.moveToFirst()) {
                try {
                    JSONObject json = new JSONObject(query.getString(1));
                    ArrayMap arrayMap = new ArrayMap();
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        try {
                            String key = keys.next();
                            ArrayList entries = ArticleEntries.fromJson(json.getJSONArray(key));
                            if (entries != null) {
                                arrayMap.put(key, entries);
                            }
                        } catch (JSONException unused) {
                        }
                    }
                    if (!arrayMap.isEmpty()) {
                        map = arrayMap;
                    }
                } catch (JSONException unused2) {
                }
            }
            // The cursor is closed whether or not parsing succeeded.
            IoUtils.closeQuietly(query);
        }
        return map;
    }

    /**
     * Each map key becomes a JSON key holding its entries as an array; a key that put rejects is
     * left out.
     */
    public static ContentValues toContentValues(String group, Map<String, List<ArticleEntry>> map) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("reason_group", group);
        JSONObject json = new JSONObject();
        for (Map.Entry<String, List<ArticleEntry>> entry : map.entrySet()) {
            JSONArray entries = ArticleEntries.toJson(entry.getValue());
            try {
                json.put(entry.getKey(), entries);
            } catch (JSONException unused) {
            }
        }
        contentValues.put("reason_map", json.toString());
        return contentValues;
    }
}
