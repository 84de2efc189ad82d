package com.opera.android.news.newsfeed.internal.cache;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The news feed cache, served to the app's own stores by path: feedback_reasons holds one JSON
 * reason map per reason group; categories holds the news categories the category list loader
 * stored (CategoryContract's columns), which CategoryStore reads. The provider's authority is the app's package name followed by
 * ".newsfeed.cache".
 */
public final class NewsfeedContentProvider extends ContentProvider {
    private static final String FEEDBACK_REASONS = "feedback_reasons";
    private static final String CATEGORIES = "categories";

    private CacheDatabase database;

    /** The content URI the cache's paths are appended to. */
    public static Uri getBaseUri(Context context) {
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".newsfeed.cache").build();
    }

    /** The same content URI, by the name the feedback reasons contract asks for it. */
    public static Uri getContentUri(Context context) {
        return getBaseUri(context);
    }

    private static final class CacheDatabase extends SQLiteOpenHelper {
        CacheDatabase(Context context) {
            super(context, "newsfeed_cache.db", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + FEEDBACK_REASONS
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, reason_group TEXT UNIQUE, reason_map TEXT)");
            db.execSQL("CREATE TABLE " + CATEGORIES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + unnamed.CategoryContract.ID + " TEXT UNIQUE, " + unnamed.CategoryContract.NAME + " TEXT, "
                    + unnamed.CategoryContract.SUBSCRIBED + " INTEGER, " + unnamed.CategoryContract.FAVORITE + " INTEGER, "
                    + unnamed.CategoryContract.PINNED_POSITION + " INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + FEEDBACK_REASONS);
            db.execSQL("DROP TABLE IF EXISTS " + CATEGORIES);
            onCreate(db);
        }
    }

    /** The cache table a URI names; only known tables are served. */
    private static String table(Uri uri) {
        String path = uri.getLastPathSegment();
        if (FEEDBACK_REASONS.equals(path)) {
            return FEEDBACK_REASONS;
        }
        if (CATEGORIES.equals(path)) {
            return CATEGORIES;
        }
        throw new IllegalArgumentException("Unknown news feed cache URI: " + uri);
    }

    @Override
    public boolean onCreate() {
        database = new CacheDatabase(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null,
                sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + getContext().getPackageName() + "." + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = database.getWritableDatabase().insertWithOnConflict(table(uri), null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        return id < 0 ? null : uri.buildUpon().appendPath(Long.toString(id)).build();
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        String table = table(uri);
        SQLiteDatabase db = database.getWritableDatabase();
        int inserted = 0;
        db.beginTransaction();
        try {
            for (ContentValues row : values) {
                if (db.insertWithOnConflict(table, null, row, SQLiteDatabase.CONFLICT_REPLACE) >= 0) {
                    inserted++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return inserted;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return database.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return database.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }
}
