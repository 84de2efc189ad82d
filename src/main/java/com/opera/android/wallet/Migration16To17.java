/*
 * Empties tokens_info, tokens and transactions in the step from 16 to 17 while leaving their
 * schema untouched, so all three start version 17 with no rows.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration16To17 extends Migration {

    public Migration16To17() {
        super(16, 17);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        final String DELETE_TOKENS_INFO =
                "delete from tokens_info";

        final String DELETE_TOKENS =
                "delete from tokens";

        final String DELETE_TRANSACTIONS =
                "delete from transactions";

        // None of these three tables references another, so the order of the deletes does not
        // change the outcome.
        database.execSQL(DELETE_TOKENS_INFO);
        database.execSQL(DELETE_TOKENS);
        database.execSQL(DELETE_TRANSACTIONS);
    }
}
