/*
 * Declares the live-score Room database with an event DAO and three one-step migrations that bring
 * an older file up to version 4. Version 2 adds a notifications table keyed by oscoreId, version 3
 * adds an order column on events, and version 4 adds the two penalty score columns.
 */
package com.opera.android.live_score.data.db;

import unnamed.EventDao;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class LiveScoreDatabase extends RoomDatabase {

    public abstract EventDao eventDao();

    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`oscoreId` INTEGER NOT NULL, PRIMARY KEY(`oscoreId`))");
        }
    };

    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // A NOT NULL column added to a table with rows needs a default, and DEFAULT 0 fills
            // every old row.
            db.execSQL("ALTER TABLE `events` ADD COLUMN `order` INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE `events` ADD COLUMN `homeTeamScorePenalties` INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE `events` ADD COLUMN `awayTeamScorePenalties` INTEGER NOT NULL DEFAULT 0");
        }
    };
}
