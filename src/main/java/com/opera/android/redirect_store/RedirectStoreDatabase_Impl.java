/*
 * Implements the redirect store for a single `redirects` table that maps an original_url primary
 * key to a final_url. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens
 * and validates that schema at version 1. The delegate records an identity hash in
 * room_master_table so that later opens can be checked against it. clearAllTables empties the
 * table and compacts the file, and redirectDao lazily builds one shared access object.
 */
package com.opera.android.redirect_store;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.CollectionHelpers;
import unnamed.SectionSource;
import unnamed.SectionSourceImpl;
import unnamed.StringHelpers;

public final class RedirectStoreDatabase_Impl extends RedirectStoreDatabase
{
    /**
     * Created lazily. It is volatile so that the unlocked check in redirectDao sees a fully built
     * instance.
     */
    public volatile SectionSourceImpl dao;

    @Override
    public final void clearAllTables()
    {
        // Room throws if this is called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try
        {
            // The delete runs in a transaction; endTransaction in the finally block rolls it back
            // if the delete throws.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `redirects`");
            super.setTransactionSuccessful();
        } finally
        {
            super.endTransaction();
            // A FULL checkpoint writes the WAL contents into the main file before compaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so compaction is skipped while an outer
            // one is open.
            if (!_db.inTransaction())
            {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker()
    {
        // Tracks only the redirects table, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "redirects");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config)
    {
        // The 1 passed here is the schema version.
        final RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1)
        {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db)
            {
                // Creates the data table and Room's master table, then stores the identity hash
                // under id 42 for comparison on later opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `redirects` (`original_url` TEXT NOT NULL, `final_url` TEXT NOT NULL, PRIMARY KEY(`original_url`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34a3d0f90ec50006704e977999bc525b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db)
            {
                _db.execSQL("DROP TABLE IF EXISTS `redirects`");
                if (mCallbacks != null)
                {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++)
                    {
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db)
            {
                if (mCallbacks != null)
                {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++)
                    {
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db)
            {
                // Stores the database and starts invalidation tracking before any registered
                // callback's onOpen runs, so callbacks see a ready database.
                mDatabase = _db;
                RedirectStoreDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (mCallbacks != null)
                {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++)
                    {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db)
            {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db)
            {
                // Before a migration, Room's FTS sync triggers are dropped.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db)
            {
                final HashMap<String, TableInfo.Column> _columnsRedirects = new HashMap<>(2);
                // original_url is expected as TEXT NOT NULL and is column 1 of the primary key;
                // final_url, added below, is not part of the key.
                _columnsRedirects.put("original_url", new TableInfo.Column("original_url", "TEXT", true, 1, null, 1));
                // Adds the final_url column and creates the empty foreign key set.
                final HashSet _foreignKeysRedirects = CollectionHelpers.putAndCreateSet(_columnsRedirects, "final_url",
                        new TableInfo.Column("final_url", "TEXT", true, 0, null, 1), 0);
                // The expected schema declares no indices.
                final HashSet _indicesRedirects = new HashSet<>(0);
                final TableInfo _infoRedirects = new TableInfo("redirects", _columnsRedirects, _foreignKeysRedirects, _indicesRedirects);
                final TableInfo _existingRedirects = TableInfo.read(_db, "redirects");
                // A mismatch returns an invalid result whose message shows the expected and found
                // schemas, and Room refuses to open the database on it.
                if (!_infoRedirects.equals(_existingRedirects))
                {
                    return new RoomOpenHelper.ValidationResult(false, StringHelpers.concat("redirects(com.opera.android.redirect_store.Redirect).\n Expected:\n", _infoRedirects, "\n Found:\n", _existingRedirects));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "34a3d0f90ec50006704e977999bc525b", "bf33711050aeda23f915a37aec8bb7c2");
        // The RoomOpenHelper becomes the callback of a SupportSQLiteOpenHelper built by the
        // configured factory under the configured name.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(callback);
        return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    @Override
    public final SectionSource redirectDao()
    {
        // Fast path without locking once the access object exists.
        if (dao != null)
        {
            return dao;
        } else
        {
            // The second null check under the lock ensures only one access object is created, even
            // when threads race past the first check.
            synchronized (this)
            {
                if (dao == null)
                {
                    dao = new SectionSourceImpl(this);
                }
                return dao;
            }
        }
    }
}
