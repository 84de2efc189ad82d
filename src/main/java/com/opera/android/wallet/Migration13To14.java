/*
 * Moves from version 13 to 14. accounts gains an unconfirmed text column defaulting to '0',
 * favorites gains coin_type defaulting to 60, and accounts gets a unique index on wallet_id
 * together with coin_type.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration13To14 extends Migration {

    public Migration13To14() {
        super(13, 14);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        final String UPDATE_ACCOUNTS     = "alter table accounts add column unconfirmed text not null default '0'";
        final String UPDATE_FAVORITES    = "alter table favorites add column coin_type integer not null default 60";
        final String UPDATE_ACCOUNTS_IDX = "CREATE UNIQUE INDEX `index_accounts_wallet_id_coin_type` ON `accounts` (`wallet_id`, `coin_type`)";

        database.execSQL(UPDATE_ACCOUNTS);
        database.execSQL(UPDATE_FAVORITES);
        // Creating the unique index requires that no two accounts already share a wallet_id and
        // coin_type pair; otherwise execSQL throws.
        database.execSQL(UPDATE_ACCOUNTS_IDX);
    }
}
