/*
 * Replaces tokens and tokens_info in the step from 14 to 15, discarding all their rows rather than
 * copying them. The new tokens table uses identifier where the old one used contract. tokens_info
 * adds coin_type to its primary key alongside net and identifier. Both tables are dropped first,
 * then recreated, then the tokens index is rebuilt.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration14To15 extends Migration {

    public Migration14To15() {
        super(14, 15);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        final String DROP_TOKENS_INFO =
                "DROP TABLE tokens_info";

        final String DROP_TOKENS =
                "DROP TABLE tokens";

        final String TOKENS =
                "CREATE TABLE IF NOT EXISTS tokens (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`account_id` INTEGER NOT NULL, " +
                "`updated` INTEGER NOT NULL, " +
                "`amount` TEXT NOT NULL, " +
                "`identifier` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`symbol` TEXT NOT NULL, " +
                "`decimals` INTEGER NOT NULL, " +
                "`type` INTEGER NOT NULL, " +
                "`transfer_method` TEXT NOT NULL, " +
                "FOREIGN KEY(`account_id`) REFERENCES `accounts`(`id`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE )";

        // With coin_type in the key, the same net and identifier may appear once for each
        // coin_type.
        final String TOKENS_INFO =
                "CREATE TABLE IF NOT EXISTS tokens_info (" +
                "`net` INTEGER NOT NULL, " +
                "`updated` INTEGER NOT NULL, " +
                "`coin_type` INTEGER NOT NULL, " +
                "`identifier` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`symbol` TEXT NOT NULL, " +
                "`decimals` INTEGER NOT NULL, " +
                "`type` INTEGER NOT NULL, " +
                "`transfer_method` TEXT NOT NULL, " +
                "PRIMARY KEY(`net`, `identifier`, `coin_type`))";

        // Dropping tokens removed its old index, so the index on account_id is created again.
        final String TOKENS_IDX =
                "CREATE  INDEX `index_tokens_account_id` ON tokens (`account_id`)";

        // DROP TABLE without IF EXISTS needs both tables to be present, and the 5 to 6 and 10 to
        // 11 steps create them.
        database.execSQL(DROP_TOKENS_INFO);
        database.execSQL(DROP_TOKENS);
        database.execSQL(TOKENS);
        database.execSQL(TOKENS_INFO);
        database.execSQL(TOKENS_IDX);
    }
}
