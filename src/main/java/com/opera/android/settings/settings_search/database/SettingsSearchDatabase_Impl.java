/*
 * Concrete Room database for recent settings searches, built around the single recent_searches
 * table. createOpenHelper gives Room a delegate that creates, drops and validates that table and
 * records a schema identity hash. createInvalidationTracker watches the same table. When the
 * database opens, the delegate stores it and starts invalidation tracking before notifying
 * callbacks. clearAllTables empties the table in a transaction and then checkpoints and vacuums
 * the file, and the DAO is created lazily once and shared through a volatile field.
 */
package com.opera.android.settings.settings_search.database;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.RecentSearchDao;
import unnamed.RecentSearchDao_Impl;

public final class SettingsSearchDatabase_Impl extends SettingsSearchDatabase {
    /**
     * Volatile so a DAO published inside the synchronized block of getRecentSearchDao is seen
     * fully built by threads that read it without taking the lock.
     */
    public volatile RecentSearchDao_Impl recentSearchDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps stay empty and only
        // recent_searches is tracked for changes.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "recent_searches");
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1. The first hash string after the delegate is the same identity hash
        // that createAllTables stores, and Room compares the two when it opens an existing file.
        final RoomOpenHelper openCallback = new RoomOpenHelper(config,
                new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // settings_id is the primary key, so each setting has at most one recent-search
                // row; both columns are NOT NULL integers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_searches` (`settings_id` INTEGER NOT "
                        + "NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`settings_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                        + "identity_hash TEXT)");
                // The fixed-id row holds the schema identity hash, and INSERT OR REPLACE keeps it
                // a single row even if creation runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, "
                        + "'b804005a4b248e10eff9db0f143b2d2d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only recent_searches is dropped; room_master_table stays in place.
                _db.execSQL("DROP TABLE IF EXISTS `recent_searches`");
                List<? extends RoomDatabase.Callback> _callbacks = SettingsSearchDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> _callbacks = SettingsSearchDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the opened database and starts invalidation tracking before any
                // registered callback's onOpen is called.
                SettingsSearchDatabase_Impl.this.mDatabase = _db;
                SettingsSearchDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> _callbacks = SettingsSearchDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before a migration runs, although this schema declares
                // no FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected schema as declared by the entity: settings_id at primary-key position
                // 1, timestamp at 0 (not part of the key), both NOT NULL INTEGER, with no foreign
                // keys or indices.
                final HashMap<String, TableInfo.Column> _columnsRecentSearches = new HashMap<>(2);
                _columnsRecentSearches.put("settings_id", new TableInfo.Column("settings_id",
                        "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSearches.put("timestamp", new TableInfo.Column("timestamp",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysRecentSearches = new HashSet<>(0);
                final HashSet _indicesRecentSearches = new HashSet<>(0);
                final TableInfo _infoRecentSearches = new TableInfo("recent_searches",
                        _columnsRecentSearches, _foreignKeysRecentSearches,
                        _indicesRecentSearches);
                // Reads the table as it exists on disk. Any difference from the expected TableInfo
                // fails validation, with a message that shows both versions.
                final TableInfo _existingRecentSearches = TableInfo.read(_db, "recent_searches");
                if (!_infoRecentSearches.equals(_existingRecentSearches)) {
                    return new RoomOpenHelper.ValidationResult(false, "recent_searches(com.opera.android.settings"
                            + ".settings_search.database.RecentSearch).\n"
                            + " Expected:\n" + _infoRecentSearches + "\n"
                            + " Found:\n" + _existingRecentSearches);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b804005a4b248e10eff9db0f143b2d2d",
                "4ff34749fdc430d5867af29cdbcde99f");
        // Wraps the Room callback in an open-helper configuration built from the context and
        // database name in Room's config, then lets the configured factory create the helper.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(configuration);
        return _helper;
    }

    @Override
    public final void clearAllTables() {
        // Room's assertion rejects calls made on the main thread, so this must run on a background
        // thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction, so the clear is all or nothing.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `recent_searches`");
            super.setTransactionSuccessful();
        } finally {
            // Cleanup runs even if the delete fails. The transaction ends, a full WAL checkpoint
            // is forced, and VACUUM runs only when no outer transaction is still open, because
            // SQLite cannot vacuum inside a transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final RecentSearchDao getRecentSearchDao() {
        // This is the fast path without locking once the DAO exists. The second null check inside
        // the lock stops two threads from each creating a DAO.
        if (recentSearchDao != null) {
            return recentSearchDao;
        } else {
            synchronized (this) {
                if (recentSearchDao == null) {
                    recentSearchDao = new RecentSearchDao_Impl(this);
                }
                return recentSearchDao;
            }
        }
    }
}
