package com.opera.android.google_search_tiles.data.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.RoomDatabase;
import unnamed.DatabaseConfig;
import androidx.room.util.DBUtil;
import unnamed.MessageDecoders;
import unnamed.NewsFeedUtils;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.SqlUtils;
import unnamed.TableSchema;
import androidx.room.InvalidationTracker;

/**
 * Concrete database with the `responses` and `impressions` tables; schema version 2 is handed to
 * SchemaDelegate in createOpenHelper.
 */
public final class GoogleSearchTilesDatabase_Impl extends GoogleSearchTilesDatabase {

    public class SchemaDelegate extends RoomOpenHelper.Delegate {
        public SchemaDelegate(int i) {
            super(i);
        }

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            // Creates both tables and writes the identity hash into room_master_table; this hash
            // must equal the first hash passed to OpenHelperCallback.
            SqlUtils.execAll(db, "CREATE TABLE IF NOT EXISTS `responses` (`countryCode` TEXT NOT NULL, `experimentTag` TEXT NOT NULL, `acceptLanguage` TEXT NOT NULL, `locale` TEXT NOT NULL, `received` INTEGER NOT NULL, `data` BLOB NOT NULL, PRIMARY KEY(`countryCode`, `experimentTag`, `acceptLanguage`))", "CREATE TABLE IF NOT EXISTS `impressions` (`id` TEXT NOT NULL, `count` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '640a3d39d03afbfd6c4cb9fde49f2d4b')");
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            // Only the two data tables are dropped; room_master_table is left in place.
            db.execSql("DROP TABLE IF EXISTS `responses`");
            db.execSql("DROP TABLE IF EXISTS `impressions`");
            List<RoomDatabase.Callback> list = GoogleSearchTilesDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // getClass() only forces a null check on each callback; no callback method is
                    // called on drop.
                    GoogleSearchTilesDatabase_Impl.this.mCallbacks.get(i).getClass();
                }
            }
        }

        @Override
        public final void onCreate() {
            List<RoomDatabase.Callback> list = GoogleSearchTilesDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    GoogleSearchTilesDatabase_Impl.this.mCallbacks.get(i).getClass();
                }
            }
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            GoogleSearchTilesDatabase_Impl googleSearchTilesDatabase_Impl = GoogleSearchTilesDatabase_Impl.this;
            // The database is stored before the table tracker is set up and before any callback
            // receives onOpen.
            googleSearchTilesDatabase_Impl.database = db;
            googleSearchTilesDatabase_Impl.initTableTracker(db);
            List<RoomDatabase.Callback> list = GoogleSearchTilesDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    GoogleSearchTilesDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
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
        public final RoomOpenHelper.ValidationResult validateSchema(SupportSQLiteDatabase db) {
            // Expected shape of `responses`. The leading number is the column's place in the
            // primary key (countryCode 1, experimentTag 2, acceptLanguage 3), 0 for non-key
            // columns, matching the CREATE statement.
            HashMap hashMap = new HashMap(6);
            hashMap.put("countryCode", new TableSchema.Column(1, "countryCode", "TEXT", null, true, 1));
            hashMap.put("experimentTag", new TableSchema.Column(2, "experimentTag", "TEXT", null, true, 1));
            hashMap.put("acceptLanguage", new TableSchema.Column(3, "acceptLanguage", "TEXT", null, true, 1));
            hashMap.put("locale", new TableSchema.Column(0, "locale", "TEXT", null, true, 1));
            hashMap.put("received", new TableSchema.Column(0, "received", "INTEGER", null, true, 1));
            HashSet t = NewsFeedUtils.putAndCreateSet(hashMap, "data", new TableSchema.Column(0, "data", "BLOB", null, true, 1), 0);
            TableSchema expected = new TableSchema("responses", hashMap, t, new HashSet(0));
            TableSchema found = TableSchema.read(db, "responses");
            // A mismatch returns at once with both schemas in the message, so `impressions` is not
            // checked.
            if (!expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(false, MessageDecoders.concat("responses(com.opera.android.google_search_tiles.data.db.Response).\n Expected:\n", expected, "\n Found:\n", found));
            }
            HashMap hashMap2 = new HashMap(3);
            hashMap2.put("id", new TableSchema.Column(1, "id", "TEXT", null, true, 1));
            hashMap2.put("count", new TableSchema.Column(0, "count", "INTEGER", null, true, 1));
            HashSet t2 = NewsFeedUtils.putAndCreateSet(hashMap2, "timestamp", new TableSchema.Column(0, "timestamp", "INTEGER", null, true, 1), 0);
            TableSchema expected2 = new TableSchema("impressions", hashMap2, t2, new HashSet(0));
            TableSchema found2 = TableSchema.read(db, "impressions");
            if (!expected2.equals(found2)) {
                return new RoomOpenHelper.ValidationResult(false, MessageDecoders.concat("impressions(com.opera.android.google_search_tiles.data.db.Impression).\n Expected:\n", expected2, "\n Found:\n", found2));
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    @Override
    public final InvalidationTracker createTableTracker() {
        // Both data tables are registered for change tracking.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "responses", "impressions");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfig databaseConfig) {
        // 2 is the schema version; the first hash must equal the one written in createAllTables.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(databaseConfig, new SchemaDelegate(2), "640a3d39d03afbfd6c4cb9fde49f2d4b", "4578c87eee316cb0c0ebe4418fd0f79a");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfig.context).name(databaseConfig.name).callback(openHelperCallback).build();
        return databaseConfig.openHelperFactory.create(configuration);
    }
}
