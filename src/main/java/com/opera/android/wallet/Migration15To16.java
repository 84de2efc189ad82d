/*
 * Replaces the transactions table in the step from 15 to 16. Every stored transaction is dropped,
 * and the table is recreated with token_id in place of the old contract column.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration15To16 extends Migration {

    public Migration15To16() {
        super(15, 16);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        final String DROP_TRANSACTIONS =
                "DROP TABLE transactions";

        // The other columns and the cascading foreign key to accounts are the same as in the table
        // this replaces.
        final String TRANSACTIONS =
                "CREATE TABLE IF NOT EXISTS transactions (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`hash` TEXT NOT NULL, " +
                "`log_index` INTEGER NOT NULL, " +
                "`account_id` INTEGER NOT NULL, " +
                "`from` TEXT NOT NULL, " +
                "`to` TEXT NOT NULL, " +
                "`type` INTEGER NOT NULL, " +
                "`token_id` TEXT NOT NULL, " +
                "`value` TEXT NOT NULL, " +
                "`time` INTEGER NOT NULL, " +
                "`block` INTEGER NOT NULL, " +
                "`status` INTEGER NOT NULL, " +
                "FOREIGN KEY(`account_id`) REFERENCES `accounts`(`id`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE )";

        // Dropping the table removed index_transactions_account_id, so that name is free to be
        // created again here.
        final String TRANSACTIONS_IDX =
                "CREATE  INDEX `index_transactions_account_id` ON transactions (`account_id`)";

        database.execSQL(DROP_TRANSACTIONS);
        database.execSQL(TRANSACTIONS);
        database.execSQL(TRANSACTIONS_IDX);
    }
}
