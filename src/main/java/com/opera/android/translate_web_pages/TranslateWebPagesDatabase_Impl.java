package com.opera.android.translate_web_pages;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.DatabaseConfig;
import unnamed.DatabaseInvalidationTracker;
import unnamed.DatabaseOpenHelper;
import unnamed.LanguagePrefsDao;
import unnamed.MigrationHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.SqlStatements;
import unnamed.TableSchema;
import unnamed.TranslationPrefsDao;

/**
 * Room-style database with two tables, excluded_sites and language_prefs, at schema version 1.
 */
public final class TranslateWebPagesDatabase_Impl extends TranslateWebPagesDatabase {
    public volatile LanguagePrefsDao _prefsDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfig config) {
        // The identity hash written into room_master_table must equal the first hash passed to
        // this helper, or opening the database fails its identity check.
        final DatabaseOpenHelper _openCallback = new DatabaseOpenHelper(config, new DatabaseOpenHelper.Delegate(1) {
            @Override
            public void createTables(SupportSQLiteDatabase db) {
                SqlStatements.executeAll(db, "CREATE TABLE IF NOT EXISTS `excluded_sites` (`url` TEXT NOT NULL, PRIMARY KEY(`url`))",
                        "CREATE TABLE IF NOT EXISTS `language_prefs` (`language_string` TEXT NOT NULL, `translate_behavior` INTEGER NOT NULL, PRIMARY KEY(`language_string`))",
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '448ff8bc2bfc40823a4789d3bab6babe')");
            }

            @Override
            public void onCreated() {
                if (TranslateWebPagesDatabase_Impl.this.callbacks != null) {
                    int size = TranslateWebPagesDatabase_Impl.this.callbacks.size();

                    // Only calls getClass on each callback, so a null entry throws
                    // NullPointerException.
                    for(int i = 0; i < size; ++i) {
                        TranslateWebPagesDatabase_Impl.this.callbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public void onOpened(SupportSQLiteDatabase db) {
                // The database is stored before the invalidation tracker and the callbacks run, so
                // they see the opened database.
                TranslateWebPagesDatabase_Impl.this.database = db;
                TranslateWebPagesDatabase_Impl.this.initInvalidationTracker(db);
                if (TranslateWebPagesDatabase_Impl.this.callbacks != null) {
                    int size = TranslateWebPagesDatabase_Impl.this.callbacks.size();

                    for(int i = 0; i < size; ++i) {
                        TranslateWebPagesDatabase_Impl.this.callbacks.get(i).onOpen(db);
                    }
                }

            }

            @Override
            public void afterMigration() {
            }

            @Override
            public void beforeMigration(SupportSQLiteDatabase db) {
                MigrationHelper.beforeMigration(db);
            }

            // Compares the expected schema with the schema read from disk, table by table. The
            // first mismatch returns a failure that holds both versions, and later tables are not
            // checked.
            @Override
            public DatabaseOpenHelper.ValidationResult validateSchema(SupportSQLiteDatabase db) {
                HashMap _columnsExcludedSites = new HashMap(1);
                // Must mirror the CREATE statement: url is a NOT NULL TEXT primary key.
                _columnsExcludedSites.put("url", new TableSchema.Column(1, "url", "TEXT", null, true, 1));
                HashSet _foreignKeysExcludedSites = new HashSet();
                HashSet _indicesExcludedSites = new HashSet(0);
                TableSchema _infoExcludedSites = new TableSchema("excluded_sites", _columnsExcludedSites, _foreignKeysExcludedSites, _indicesExcludedSites);
                TableSchema _existingExcludedSites = TableSchema.read(db, "excluded_sites");
                if (!_infoExcludedSites.equals(_existingExcludedSites)) {
                    return new DatabaseOpenHelper.ValidationResult(false, "excluded_sites(com.opera.android.translate_web_pages.ExcludedSiteEntry).\n Expected:\n" + _infoExcludedSites + "\n" + " Found:\n" + _existingExcludedSites);
                } else {
                    HashMap _columnsLanguagePrefs = new HashMap(2);
                    _columnsLanguagePrefs.put("language_string", new TableSchema.Column(1, "language_string", "TEXT", null, true, 1));
                    // A NOT NULL INTEGER that is not part of the primary key.
                    _columnsLanguagePrefs.put("translate_behavior", new TableSchema.Column(0, "translate_behavior", "INTEGER", null, true, 1));
                    HashSet _foreignKeysLanguagePrefs = new HashSet();
                    HashSet _indicesLanguagePrefs = new HashSet(0);
                    TableSchema _infoLanguagePrefs = new TableSchema("language_prefs", _columnsLanguagePrefs, _foreignKeysLanguagePrefs, _indicesLanguagePrefs);
                    TableSchema _existingLanguagePrefs = TableSchema.read(db, "language_prefs");
                    if (!_infoLanguagePrefs.equals(_existingLanguagePrefs)) {
                        return new DatabaseOpenHelper.ValidationResult(false, "language_prefs(com.opera.android.translate_web_pages.LanguagePreferenceEntry).\n Expected:\n" + _infoLanguagePrefs + "\n" + " Found:\n" + _existingLanguagePrefs);
                    } else {
                        return new DatabaseOpenHelper.ValidationResult(true, null);
                    }
                }
            }

            @Override
            public void dropTables(SupportSQLiteDatabase db) {
                // Drops only the data tables; room_master_table is kept.
                db.execute("DROP TABLE IF EXISTS `excluded_sites`");
                db.execute("DROP TABLE IF EXISTS `language_prefs`");
                if (TranslateWebPagesDatabase_Impl.this.callbacks != null) {
                    int size = TranslateWebPagesDatabase_Impl.this.callbacks.size();

                    for(int i = 0; i < size; ++i) {
                        TranslateWebPagesDatabase_Impl.this.callbacks.get(i).getClass();
                    }
                }

            }
        }, "448ff8bc2bfc40823a4789d3bab6babe", "7e9e501400422641a225f94c7e210682");
        // The database file takes the name from config, and the factory in config builds the
        // actual open helper.
        SupportSQLiteOpenHelper.Configuration _configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        SupportSQLiteOpenHelper _sqliteOpenHelper = config.openHelperFactory.create(_configuration);
        return _sqliteOpenHelper;
    }

    @Override
    public final DatabaseInvalidationTracker createInvalidationTracker() {
        // With no shadow tables and no views, only the two data tables are observed for changes.
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        return new DatabaseInvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"excluded_sites", "language_prefs"});
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built DAO, and
     * the lock ensures at most one LanguagePrefsDao is created.
     */
    @Override
    public final TranslationPrefsDao getPrefsDao() {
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
