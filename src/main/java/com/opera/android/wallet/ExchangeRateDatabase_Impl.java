/*
 * Implements the Room database that stores exchange rates in one exchange_rates table. The table
 * is keyed by the from and to pair and holds a text price and an integer date. createOpenHelper
 * wires a RoomOpenHelper delegate into the configured SQLite helper factory. That delegate creates
 * and drops the table, records the identity hash, checks the on-disk schema against the expected
 * one, and runs registered callbacks on open. clearAllTables empties the table inside a
 * transaction and then compacts the file.
 */
package com.opera.android.wallet;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ExchangeRateDatabase_Impl extends ExchangeRateDatabase {
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Tracks only exchange_rates, with no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "exchange_rates");
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, since deleting and vacuuming block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `exchange_rates`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint pushes the deletion into the main file. VACUUM runs only
            // outside any transaction, because SQLite refuses VACUUM inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig) {
        // The 1 passed to the delegate is the schema version. Moving to a different version would
        // require a migration or a destructive fallback.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfig, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // The composite primary key allows only one row per from and to pair.
                db.execSQL("CREATE TABLE IF NOT EXISTS `exchange_rates` (`from` TEXT NOT NULL, `to` TEXT NOT NULL, `price` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`from`, `to`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that is also passed to RoomOpenHelper below. A mismatch
                // on a later open signals a changed schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76c9aec990bce949c74f79ef62978f2d')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `exchange_rates`");
                List<RoomDatabase.Callback> list = ExchangeRateDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ExchangeRateDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> list = ExchangeRateDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ExchangeRateDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The database reference and the invalidation tracker are set before callbacks
                // run, so callbacks see a ready database.
                ExchangeRateDatabase_Impl.this.mDatabase = db;
                ExchangeRateDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = ExchangeRateDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ExchangeRateDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before any migration, so a migration does not
                // run into stale triggers.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(4);
                // The arguments are name, type, not-null, primary key position, default value and
                // origin. Positions 1 and 2 match PRIMARY KEY(from, to), and 0 marks a column
                // outside the key.
                hashMap.put("from", new TableInfo.Column("from", "TEXT", true, 1, null, 1));
                hashMap.put("to", new TableInfo.Column("to", "TEXT", true, 2, null, 1));
                hashMap.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
                hashMap.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                TableInfo expected = new TableInfo("exchange_rates", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "exchange_rates");
                // Any difference in columns, keys or indices fails validation with a message that
                // shows both the expected and the found schema.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "exchange_rates(com.opera.android.wallet.ExchangeRate).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "76c9aec990bce949c74f79ef62978f2d", "db74036462f1b05bf1ff851efd4d48ee");
        // The helper built here uses the configured database name and the RoomOpenHelper above as
        // its callback, so Room's create, open and validation steps run through it.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfig.context)
                .name(databaseConfig.name).callback(openHelper).build();
        return databaseConfig.sqliteOpenHelperFactory.create(configuration);
    }
}
