/*
 * Adds passphrase_ack to wallets, defaulting to 0, in the step from version 1 to 2.
 */
package com.opera.android.wallet;

import android.database.SQLException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration1To2 extends Migration {

    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // A failure to add the column is ignored.
        try {
            // Because the SQLException is swallowed, migrate returns normally and Room still moves
            // the database to version 2 even when this statement fails.
            database.execSQL("alter table wallets add column passphrase_ack integer not null default \"0\"");
        }
        catch (SQLException e) {

        }
    }
}
