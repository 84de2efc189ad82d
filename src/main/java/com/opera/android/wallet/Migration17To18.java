/*
 * Adds an integer active column to accounts in the step from 17 to 18.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration17To18 extends Migration {

    public Migration17To18() {
        super(17, 18);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Every existing account reads active as 1, because the quoted default is stored as an
        // integer under the column's INTEGER affinity.
        final String ALTER_ACCOUNTS =
                "ALTER TABLE accounts ADD COLUMN active INTEGER NOT NULL DEFAULT '1'";

        database.execSQL(ALTER_ACCOUNTS);
    }
}
