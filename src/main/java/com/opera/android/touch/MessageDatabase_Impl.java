/*
 * Room implementation of MessageDatabase for a single messages table at schema version 4.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates that
 * table and records an identity hash in room_master_table. It then builds the
 * SupportSQLiteOpenHelper from the configuration's factory. clearAllTables deletes all rows inside
 * a transaction and compacts the file afterwards. messageDao lazily creates one shared MessageDao,
 * and the invalidation tracker watches only the messages table.
 */
package com.opera.android.touch;

import java.util.HashMap;
import java.util.HashSet;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import unnamed.MessageDao;
import unnamed.RecordStore;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MessageDatabase_Impl extends MessageDatabase
{
    /**
     * volatile so that the unsynchronized first read in messageDao sees a fully constructed
     * instance written by another thread.
     */
    public volatile MessageDao messageDaoInstance;

    @Override
    public InvalidationTracker createInvalidationTracker()
    {
        // The two empty maps register no shadow tables and no views; "messages" is the only table
        // whose changes are tracked.
        return new InvalidationTracker(this,
                new HashMap<>(0), new HashMap<>(0),
                "messages");
    }

    @Override
    public void clearAllTables()
    {
        // Throws if called on the main thread, because the DELETE, checkpoint and VACUUM below
        // block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `messages`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so a failed DELETE rolls back instead of leaving the
            // transaction open.
            super.endTransaction();
            // A full WAL checkpoint copies the logged pages into the main file before VACUUM
            // rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration)
    {
        // Delegate(4) sets the schema version this helper expects, and the migrations in
        // MessageDatabase bring older files up to it. The two strings passed after the delegate
        // are the identity hash and the legacy hash Room compares against room_master_table.
        final RoomOpenHelper _openHelper =
                new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db)
                    {
                        // The columns and their nullability here must match onValidateSchema
                        // exactly: id is the only primary key, and content_url and local_content
                        // are the only nullable columns.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER NOT "
                                + "NULL, `received` INTEGER NOT NULL, `created_by` TEXT NOT "
                                + "NULL, `encrypted_metadata` TEXT NOT NULL, `encrypted_content` "
                                + "TEXT NOT NULL, `content_url` TEXT, `iv_metadata` TEXT NOT "
                                + "NULL, `iv` TEXT NOT NULL, `local_content` TEXT, PRIMARY KEY"
                                + "(`id`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER "
                                + "PRIMARY KEY,identity_hash TEXT)");
                        // Stores the identity hash in row 42 so Room can compare it with the
                        // expected hash on later opens.
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                                + " VALUES(42, 'cc9c90479474bc0393ff631729f7599f')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db)
                    {
                        // Drops only the messages table; room_master_table is left in place.
                        _db.execSQL("DROP TABLE IF EXISTS `messages`");
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).getClass();
                            }
                        }
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase _db)
                    {
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).getClass();
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase _db)
                    {
                        // Stores the opened connection before initialising the invalidation
                        // tracker on it and before calling each registered callback's onOpen.
                        mDatabase = _db;
                        internalInitInvalidationTracker(_db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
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
                        // Removes FTS sync triggers before migrations run; with only the plain
                        // messages table, there are none to remove.
                        DBUtil.dropFtsSyncTriggers(_db);
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(
                            SupportSQLiteDatabase _db)
                    {
                        // Rebuilds the expected schema column by column. The fourth Column
                        // argument is the primary-key position, so only id has 1.
                        final HashMap<String, TableInfo.Column> _columnsMessages =
                                new HashMap<>(9);
                        _columnsMessages.put("id",
                                new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessages.put("received",
                                new TableInfo.Column("received", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessages.put("created_by",
                                new TableInfo.Column("created_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessages.put("encrypted_metadata",
                                new TableInfo.Column("encrypted_metadata", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessages.put("encrypted_content",
                                new TableInfo.Column("encrypted_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessages.put("content_url",
                                new TableInfo.Column("content_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessages.put("iv_metadata",
                                new TableInfo.Column("iv_metadata", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessages.put("iv",
                                new TableInfo.Column("iv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsMessages.put("local_content",
                                new TableInfo.Column("local_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<>(0);
                        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<>(0);
                        final TableInfo _infoMessages = new TableInfo("messages",
                                _columnsMessages, _foreignKeysMessages, _indicesMessages);
                        // Reads the live table definition. Any difference in columns, types,
                        // nullability, keys or indices fails validation, and the message shows
                        // both versions.
                        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
                        if (!_infoMessages.equals(_existingMessages)) {
                            return new RoomOpenHelper.ValidationResult(false, "messages"
                                    + "(com.opera.android.touch.Message).\n"
                                    + " Expected:\n" + _infoMessages + "\n"
                                    + " Found:\n" + _existingMessages);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "cc9c90479474bc0393ff631729f7599f", "13dc9e8b0093b5d96f38b16abe2379a4");
        // The factory's helper receives the database name and the RoomOpenHelper as its callback,
        // so create, upgrade and open events reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper
                .Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        final SupportSQLiteOpenHelper _helper =
                configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public RecordStore messageDao()
    {
        // Double-checked locking: once the DAO exists, the fast path skips the lock, and the
        // re-check inside the lock stops two threads from each creating an instance.
        if (messageDaoInstance != null) {
            return messageDaoInstance;
        } else {
            synchronized (this) {
                if (messageDaoInstance == null) {
                    messageDaoInstance = new MessageDao(this);
                }
                return messageDaoInstance;
            }
        }
    }
}
