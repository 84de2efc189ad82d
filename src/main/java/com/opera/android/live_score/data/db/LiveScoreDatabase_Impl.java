/*
 * Concrete Room implementation of the live-score database: it creates the events and notifications
 * tables at schema version 4, checks an opened file against the expected column layout, and lazily
 * builds one EventDaoImpl. createOpenHelper gives Room a delegate whose callbacks run on create,
 * open, migrate and validation. clearAllTables empties both tables in one transaction. The
 * invalidation tracker watches both tables so that observers learn of writes to either.
 */
package com.opera.android.live_score.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.CollectionHelpers;
import unnamed.EventDao;
import unnamed.EventDaoImpl;

public final class LiveScoreDatabase_Impl extends LiveScoreDatabase {
    @Override
    public final void clearAllTables() {
        // Room throws here when called on the main thread, because the deletes, checkpoint and
        // VACUUM below block on disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure in either leaves both tables as
            // they were: endTransaction without setTransactionSuccessful rolls back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `events`");
            _db.execSQL("DELETE FROM `notifications`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, whether it committed or not; a FULL checkpoint
            // copies the write-ahead log into the main file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped when this call was made within
            // an outer transaction still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The empty maps declare no shadow tables and no views, so the tracker follows only the
        // two named tables.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "events", "notifications");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig) {
        // The version 4 given to the delegate is the schema version Room opens to, and it matches
        // the end version of LiveScoreDatabase's last migration.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfig, new RoomOpenHelper.Delegate(4) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // A fresh file gets the full version 4 layout at once and runs no migration, so
                // these columns must equal what the migrations produce, or validation below fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`oscoreId` INTEGER NOT NULL, `tournamentName` TEXT NOT NULL, `homeTeamName` TEXT NOT NULL, `homeTeamLogoUrl` TEXT NOT NULL, `homeTeamScore` INTEGER NOT NULL, `homeTeamScorePenalties` INTEGER NOT NULL, `awayTeamName` TEXT NOT NULL, `awayTeamLogoUrl` TEXT NOT NULL, `awayTeamScore` INTEGER NOT NULL, `awayTeamScorePenalties` INTEGER NOT NULL, `eventStatus` TEXT NOT NULL, `finishType` TEXT, `startTimestamp` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`oscoreId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`oscoreId` INTEGER NOT NULL, PRIMARY KEY(`oscoreId`))");
                // Room keeps the identity hash in row 42 of its master table and compares it on
                // open with the hash passed to RoomOpenHelper below, so the two strings must stay
                // equal.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23a6091c07d24ab52daf94f8415a7f37')");
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and the invalidation tracker set up before user
                // callbacks run, so a callback that works through this database finds the tracker
                // ready.
                LiveScoreDatabase_Impl.this.mDatabase = _db;
                LiveScoreDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> list = LiveScoreDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        LiveScoreDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Room's helper drops its full-text sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                List<RoomDatabase.Callback> list = LiveScoreDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        LiveScoreDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `events`");
                _db.execSQL("DROP TABLE IF EXISTS `notifications`");
                List<RoomDatabase.Callback> list = LiveScoreDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        LiveScoreDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Columns are keyed by name, and each Column gives the SQL type, a NOT NULL flag
                // and a primary-key position: oscoreId at position 1 is the only key, and
                // finishType is the only nullable column.
                HashMap hashMap = new HashMap(14);
                hashMap.put("oscoreId", new TableInfo.Column("oscoreId", "INTEGER", true, 1, null, 1));
                hashMap.put("tournamentName", new TableInfo.Column("tournamentName", "TEXT", true, 0, null, 1));
                hashMap.put("homeTeamName", new TableInfo.Column("homeTeamName", "TEXT", true, 0, null, 1));
                hashMap.put("homeTeamLogoUrl", new TableInfo.Column("homeTeamLogoUrl", "TEXT", true, 0, null, 1));
                hashMap.put("homeTeamScore", new TableInfo.Column("homeTeamScore", "INTEGER", true, 0, null, 1));
                hashMap.put("homeTeamScorePenalties", new TableInfo.Column("homeTeamScorePenalties", "INTEGER", true, 0, null, 1));
                hashMap.put("awayTeamName", new TableInfo.Column("awayTeamName", "TEXT", true, 0, null, 1));
                hashMap.put("awayTeamLogoUrl", new TableInfo.Column("awayTeamLogoUrl", "TEXT", true, 0, null, 1));
                hashMap.put("awayTeamScore", new TableInfo.Column("awayTeamScore", "INTEGER", true, 0, null, 1));
                hashMap.put("awayTeamScorePenalties", new TableInfo.Column("awayTeamScorePenalties", "INTEGER", true, 0, null, 1));
                hashMap.put("eventStatus", new TableInfo.Column("eventStatus", "TEXT", true, 0, null, 1));
                hashMap.put("finishType", new TableInfo.Column("finishType", "TEXT", false, 0, null, 1));
                hashMap.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", true, 0, null, 1));
                // The order column goes to CollectionHelpers together with the same map. The set
                // that call returns fills TableInfo's foreign-key argument, and the last argument
                // is an empty index set.
                TableInfo expectedEvents = new TableInfo("events", hashMap, CollectionHelpers.putAndCreateSet(hashMap, "order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
                // TableInfo.read loads the live table's columns, keys and indices from the opened
                // file. A mismatch returns false with both layouts in the message, and Room
                // reports that as an error.
                TableInfo foundEvents = TableInfo.read(_db, "events");
                if (!expectedEvents.equals(foundEvents)) {
                    return new RoomOpenHelper.ValidationResult(false, "events(com.opera.android.live_score.data.db.Event).\n Expected:\n" + expectedEvents + "\n Found:\n" + foundEvents);
                }
                HashMap notificationColumns = new HashMap(1);
                // The notifications table is checked the same way, with oscoreId as its only
                // column and its key.
                TableInfo expectedNotifications = new TableInfo("notifications", notificationColumns, CollectionHelpers.putAndCreateSet(notificationColumns, "oscoreId", new TableInfo.Column("oscoreId", "INTEGER", true, 1, null, 1), 0), new HashSet(0));
                TableInfo foundNotifications = TableInfo.read(_db, "notifications");
                if (!expectedNotifications.equals(foundNotifications)) {
                    return new RoomOpenHelper.ValidationResult(false, "notifications(com.opera.android.live_score.data.db.Notification).\n Expected:\n" + expectedNotifications + "\n Found:\n" + foundNotifications);
                }
                return new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, "23a6091c07d24ab52daf94f8415a7f37", "48189b43504fbc64481c2768230eb90f");
        // The RoomOpenHelper is the callback of the platform open helper, so creating, upgrading
        // and opening the named file all pass through the delegate above.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfig.context).name(databaseConfig.name).callback(openHelper).build();
        return databaseConfig.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Volatile, so a thread reading it without the lock sees a fully built DAO once another thread
     * has set it.
     */
    public volatile EventDaoImpl dao;

    @Override
    public final EventDao eventDao() {
        if (this.dao != null) {
            return this.dao;
        }
        // The second null check inside the lock stops two threads that both missed the first check
        // from each building a DAO, so every caller shares one instance.
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new EventDaoImpl(this);
            }
            return this.dao;
        }
    }
}
