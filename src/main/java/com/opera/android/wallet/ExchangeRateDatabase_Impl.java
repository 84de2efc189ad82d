package com.opera.android.wallet;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.RoomDatabase;
import unnamed.ChangeTracker;
import unnamed.DatabaseConfig;
import androidx.room.util.DBUtil;
import unnamed.SchemaOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.TableSchema;

/**
 * Schema version 1 with a single exchange_rates table.
 */
public final class ExchangeRateDatabase_Impl extends ExchangeRateDatabase {
    @Override
    public final ChangeTracker createInvalidationTracker() {
        // The invalidation tracker watches only the exchange_rates table.
        return new ChangeTracker(this, new HashMap(0), new HashMap(0), "exchange_rates");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfig databaseConfig) {
        // The identity hash stored in room_master_table must equal the first hash passed to this
        // helper. Any schema change needs both updated together.
        SchemaOpenHelper openHelper = new SchemaOpenHelper(databaseConfig, new SchemaOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // The composite primary key allows at most one row per from/to currency pair.
                db.execSql("CREATE TABLE IF NOT EXISTS `exchange_rates` (`from` TEXT NOT NULL, `to` TEXT NOT NULL, `price` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`from`, `to`))");
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps room_master_table to a single row.
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76c9aec990bce949c74f79ef62978f2d')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSql("DROP TABLE IF EXISTS `exchange_rates`");
                List<RoomDatabase.Callback> list = ExchangeRateDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ExchangeRateDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            @Override
            public final void onCreate() {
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
                // The database must be stored and the tracker initialised before callbacks receive
                // onOpen.
                ExchangeRateDatabase_Impl.this.database = db;
                ExchangeRateDatabase_Impl.this.initInvalidationTracker(db);
                List<RoomDatabase.Callback> list = ExchangeRateDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ExchangeRateDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate() {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final SchemaOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(4);
                // Key positions 1 and 2 follow PRIMARY KEY(from, to), and 0 marks a non-key
                // column. true means NOT NULL.
                hashMap.put("from", new TableSchema.Column(1, "from", "TEXT", null, true, 1));
                hashMap.put("to", new TableSchema.Column(2, "to", "TEXT", null, true, 1));
                hashMap.put("price", new TableSchema.Column(0, "price", "TEXT", null, true, 1));
                hashMap.put("date", new TableSchema.Column(0, "date", "INTEGER", null, true, 1));
                TableSchema expected = new TableSchema("exchange_rates", hashMap, new HashSet(0), new HashSet(0));
                TableSchema existing = TableSchema.read(db, "exchange_rates");
                // Any difference from the expected table fails validation, with both layouts
                // included in the message.
                if (expected.equals(existing)) {
                    return new SchemaOpenHelper.ValidationResult(true, null);
                }
                return new SchemaOpenHelper.ValidationResult(false, "exchange_rates(com.opera.android.wallet.ExchangeRate).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "76c9aec990bce949c74f79ef62978f2d", "db74036462f1b05bf1ff851efd4d48ee");
        // The database name comes from the config, and the schema helper above handles create,
        // migrate and open.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfig.context)
                .name(databaseConfig.name).callback(openHelper).build();
        return databaseConfig.sqliteOpenHelperFactory.create(configuration);
    }
}
