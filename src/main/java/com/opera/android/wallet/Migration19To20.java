/*
 * Adds three columns to transactions in the step from 19 to 20. The constants alter transactions
 * even though their names mention accounts.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration19To20 extends Migration {

    public Migration19To20() {
        super(19, 20);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Existing transactions all read 'TRANSFER' in this column.
        final String ALTER_ACCOUNTS_1 =
                "ALTER TABLE transactions ADD COLUMN transaction_type TEXT NOT NULL DEFAULT 'TRANSFER'";

        database.execSQL(ALTER_ACCOUNTS_1);

        // These two columns are nullable and have no default, so existing transactions get NULL in
        // both.
        final String ALTER_ACCOUNTS_2 =
                "ALTER TABLE transactions ADD COLUMN token_to_id TEXT";

        database.execSQL(ALTER_ACCOUNTS_2);

        final String ALTER_ACCOUNTS_3 =
                "ALTER TABLE transactions ADD COLUMN token_to_type INTEGER";

        database.execSQL(ALTER_ACCOUNTS_3);
    }
}
