/*
 * Stores ranking rows for share targets in an SQLite table and reads them back as ordered
 * ShareOption lists. createValues builds a row at schema version 3. queryTargets opens the
 * database lazily under the helper's lock, applies the caller's filter and order, and maps each
 * stored key to options, falling back to parsed keys for older rows. ShareTargetDbHelper creates
 * and migrates the table.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ShareTargetStore {

    public final ShareTargetDbHelper database;

    public ShareTargetStore(Context context) {
        this.database = new ShareTargetDbHelper(context);
    }

    /**
     * A null target leaves the column out, and every row is stamped version 3, so queryTargets
     * matches it by exact key only.
     */
    public static ContentValues createValues(String target, double score, long updateTime) {
        ContentValues values = new ContentValues();
        if (target != null)
            values.put("target", target);
        values.put("priority", score);
        values.put("time", updateTime);
        values.put("version", 3);
        return values;
    }

    /**
     * Returns the known targets in the order of the stored rows. Rows older than version 3 are
     * matched through the parsed keys of the targets. If filterRemaining is set, the targets
     * without a matching row are appended at the end.
     */
    public final ArrayList<ShareOption> queryTargets(Map<String, ShareOption> targets,
                                               String prioritize,
                                               String filter,
                                               boolean filterRemaining) {
        HashSet<ShareOption> remaining = new HashSet<>();
        ArrayList<ShareOption> result = new ArrayList<>();
        SQLiteDatabase db;
        // The shared handle is opened once under the lock, with a US locale so localized collation
        // does not follow the device locale.
        synchronized (database.lock) {
            db = database.database;
            if (db == null) {
                database.database = database.getWritableDatabase();
                database.database.setLocale(Locale.US);
                db = database.database;
            }
        }
        // filter is a WHERE clause with no bound arguments and prioritize the ORDER BY clause;
        // null means no filter or default order.
        Cursor cursor = db.query("targets", new String[]{"target", "version"},
                filter, null, null, null, prioritize);
        int targetIndex = cursor.getColumnIndex("target");
        int versionIndex = cursor.getColumnIndex("version");
        HashMap<String, List<ShareOption>> cache = null;
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(targetIndex);
                long version = cursor.getLong(versionIndex);
                ShareOption info = targets.get(id);
                // remaining collects every option already added, whether by exact key or through
                // the parsed-key cache, for the final append step.
                if (info != null) {
                    result.add(info);
                    remaining.add(info);
                } else if (version < 3) {
                    // The parsed-key index is built at most once, when the first such row appears.
                    // Keys that parseTarget rejects are left out.
                    if (cache == null) {
                        cache = new HashMap<>(targets.size());
                        for (Map.Entry<String, ShareOption> target : targets.entrySet()) {
                            Pair<?, String> parsed = ShareTargetTracker.parseTarget(target.getKey());
                            if (parsed == null) continue;
                            List<ShareOption> item = cache.get(parsed.second);
                            if (item == null) {
                                item = new ArrayList<>();
                                cache.put(parsed.second, item);
                            }
                            item.add(target.getValue());
                        }
                    }
                    List<ShareOption> found = cache.get(id);
                    if (found != null) {
                        for (ShareOption item : found) {
                            result.add(item);
                            remaining.add(item);
                        }
                    }
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Unmatched options are appended in the map's iteration order.
        if (filterRemaining) {
            for (ShareOption item : targets.values()) {
                if (remaining.contains(item)) continue;
                result.add(item);
                remaining.add(item);
            }
        }
        return result;
    }

    public static final class ShareTargetDbHelper extends SQLiteOpenHelper {

        public final Object lock = new Object();
        public SQLiteDatabase database;

        public ShareTargetDbHelper(Context context) {
            super(context, "share_target.db", null, 3);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE targets (target TEXT PRIMARY KEY, priority DOUBLE NOT NULL," +
                    "time LONG NOT NULL," + "version LONG NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Each step is guarded separately, so a version 1 database gets both columns. The
            // default of 2 makes existing rows count as old in queryTargets.
            if (oldVersion < 2)
                db.execSQL("ALTER TABLE targets ADD COLUMN time LONG DEFAULT 0;");
            if (oldVersion < 3)
                db.execSQL("ALTER TABLE targets ADD COLUMN version LONG DEFAULT 2;");
        }
    }
}
