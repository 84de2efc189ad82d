/*
 * Adds an integer position column to accounts in the step from 18 to 19.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration18To19 extends Migration {

    public Migration18To19() {
        super(18, 19);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Every existing account gets -1, and so does any later row inserted without a position.
        final String ALTER_ACCOUNTS =
                "ALTER TABLE accounts ADD COLUMN position INTEGER NOT NULL DEFAULT '-1'";

        database.execSQL(ALTER_ACCOUNTS);
    }
}
