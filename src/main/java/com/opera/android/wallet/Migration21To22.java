/*
 * Adds the deposits table and an index on its account_id in the step from 21 to 22. Each deposit
 * row belongs to one account and is deleted with it through the cascading foreign key.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration21To22 extends Migration {

    public Migration21To22() {
        super(21, 22);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Every column is NOT NULL, so an insert must supply all of them except id, which
        // AUTOINCREMENT assigns.
        final String DEPOSITS =
                "CREATE TABLE IF NOT EXISTS deposits (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`hash` TEXT NOT NULL, " +
                "`account_id` INTEGER NOT NULL, " +
                "`type` INTEGER NOT NULL, " +
                "`value` TEXT NOT NULL, " +
                "`compensation` TEXT NOT NULL, " +
                "`deposit_ts` INTEGER NOT NULL, " +
                "`withdraw_ts` INTEGER NOT NULL, " +
                "`status` INTEGER NOT NULL, " +
                "FOREIGN KEY(`account_id`) REFERENCES `accounts`(`id`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE )";

        final String DEPOSITS_IDX =
                "CREATE  INDEX `index_deposits_account_id` ON deposits (`account_id`)";

        database.execSQL(DEPOSITS);
        database.execSQL(DEPOSITS_IDX);
    }
}
