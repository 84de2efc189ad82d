/*
 * Adds an integer blockchain column to wallets in the step from 4 to 5.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration4To5 extends Migration {

    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Existing wallets receive CoinType.ETH's chainId as their default, and that value is read
        // when this string is built.
        final String query =
                "alter table wallets add column blockchain integer not null default \"" + CoinType.ETH.chainId + "\"";

        database.execSQL(query);
    }
}
