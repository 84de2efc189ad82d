/*
 * Room's concrete database creates, validates and clears the excluded_sites and language_prefs
 * tables, and lazily builds the language-preference DAO. createOpenHelper wraps a RoomOpenHelper
 * delegate, which Room drives to create tables on first open, check the schema and run registered
 * callbacks on open. The invalidation tracker watches the same two tables. clearAllTables empties
 * both tables in one transaction before compacting the file.
 */
package com.opera.android.translate_web_pages;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.LanguagePrefsDao;
import unnamed.LanguagePrefsDaoBase;

public final class TranslateWebPagesDatabase_Impl extends TranslateWebPagesDatabase {
    public volatile LanguagePrefsDao _prefsDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is for schema version 1. The first hash string passed to RoomOpenHelper is
        // the same literal written into room_master_table, and Room compares the two on open to
        // detect a schema other than the one this code expects.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `excluded_sites` (`url` TEXT NOT NULL, PRIMARY KEY(`url`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `language_prefs` (`language_string` TEXT NOT NULL, `translate_behavior` INTEGER NOT NULL, PRIMARY KEY(`language_string`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single identity row even if table
                // creation runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '448ff8bc2bfc40823a4789d3bab6babe')");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (TranslateWebPagesDatabase_Impl.this.mCallbacks != null) {
                    int size = TranslateWebPagesDatabase_Impl.this.mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        TranslateWebPagesDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored and the invalidation tracker initialized before any
                // registered callback's onOpen runs, so callbacks see a fully set-up database.
                TranslateWebPagesDatabase_Impl.this.mDatabase = db;
                TranslateWebPagesDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (TranslateWebPagesDatabase_Impl.this.mCallbacks != null) {
                    int size = TranslateWebPagesDatabase_Impl.this.mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        TranslateWebPagesDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }

            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration and clears FTS sync triggers, although both tables
                // here are plain tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap _columnsExcludedSites = new HashMap(1);
                // Column arguments are name, type, not-null flag and primary-key position. For
                // example, url is TEXT, NOT NULL and key position 1, matching the CREATE TABLE
                // statement; translate_behavior's position 0 means it is not part of the key.
                _columnsExcludedSites.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                HashSet _foreignKeysExcludedSites = new HashSet();
                HashSet _indicesExcludedSites = new HashSet(0);
                TableInfo _infoExcludedSites = new TableInfo("excluded_sites", _columnsExcludedSites, _foreignKeysExcludedSites, _indicesExcludedSites);
                TableInfo _existingExcludedSites = TableInfo.read(db, "excluded_sites");
                // Tables are checked in order, and the first mismatch returns a failure whose
                // message shows the expected and the found table info. language_prefs is read only
                // when excluded_sites matches, and the result is valid only when both match.
                if (!_infoExcludedSites.equals(_existingExcludedSites)) {
                    return new RoomOpenHelper.ValidationResult(false, "excluded_sites(com.opera.android.translate_web_pages.ExcludedSiteEntry).\n Expected:\n" + _infoExcludedSites + "\n" + " Found:\n" + _existingExcludedSites);
                } else {
                    HashMap _columnsLanguagePrefs = new HashMap(2);
                    _columnsLanguagePrefs.put("language_string", new TableInfo.Column("language_string", "TEXT", true, 1, null, 1));
                    _columnsLanguagePrefs.put("translate_behavior", new TableInfo.Column("translate_behavior", "INTEGER", true, 0, null, 1));
                    HashSet _foreignKeysLanguagePrefs = new HashSet();
                    HashSet _indicesLanguagePrefs = new HashSet(0);
                    TableInfo _infoLanguagePrefs = new TableInfo("language_prefs", _columnsLanguagePrefs, _foreignKeysLanguagePrefs, _indicesLanguagePrefs);
                    TableInfo _existingLanguagePrefs = TableInfo.read(db, "language_prefs");
                    if (!_infoLanguagePrefs.equals(_existingLanguagePrefs)) {
                        return new RoomOpenHelper.ValidationResult(false, "language_prefs(com.opera.android.translate_web_pages.LanguagePreferenceEntry).\n Expected:\n" + _infoLanguagePrefs + "\n" + " Found:\n" + _existingLanguagePrefs);
                    } else {
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two entity tables are dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `excluded_sites`");
                db.execSQL("DROP TABLE IF EXISTS `language_prefs`");
                if (TranslateWebPagesDatabase_Impl.this.mCallbacks != null) {
                    int size = TranslateWebPagesDatabase_Impl.this.mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        TranslateWebPagesDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }

            }
        }, "448ff8bc2bfc40823a4789d3bab6babe", "7e9e501400422641a225f94c7e210682");
        // The helper is built from the configured context and database name, with this delegate as
        // its callback, by whatever SQLite helper factory the configuration supplies.
        SupportSQLiteOpenHelper.Configuration _configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        SupportSQLiteOpenHelper _sqliteOpenHelper = config.sqliteOpenHelperFactory.create(_configuration);
        return _sqliteOpenHelper;
    }

    @Override
    public final void clearAllTables() {
        // Deleting rows is blocking work, so Room rejects this call on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so if a statement throws, neither table is
            // emptied.
            super.beginTransaction();
            db.execSQL("DELETE FROM `excluded_sites`");
            db.execSQL("DELETE FROM `language_prefs`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps run in finally, even after a failed delete. A FULL checkpoint copies the
            // write-ahead log into the main file, and VACUUM, which SQLite refuses inside a
            // transaction, runs only when none is open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // There are no FTS shadow tables and no views, so both maps are empty and only the two
        // entity tables are tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"excluded_sites", "language_prefs"});
    }

    @Override
    public final LanguagePrefsDaoBase getPrefsDao() {
        // Double-checked locking: once the volatile field is set, reads skip the lock, and the
        // second check under the lock ensures at most one DAO is created when threads race.
        if (this._prefsDao != null) {
            return this._prefsDao;
        } else {
            synchronized(this) {
                if (this._prefsDao == null) {
                    this._prefsDao = new LanguagePrefsDao(this);
                }

                return this._prefsDao;
            }
        }
    }
}
