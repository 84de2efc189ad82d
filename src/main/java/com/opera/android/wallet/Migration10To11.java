/*
 * Creates the transactions and tokens_info tables when the wallet database moves from schema
 * version 10 to 11. The three statements run in order, and no state is kept between them. Rows in
 * transactions point at accounts and are deleted with their account through the cascading foreign
 * key. tokens_info stands alone with no foreign key.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration10To11 extends Migration {

    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        String query;
        query =
                "CREATE TABLE IF NOT EXISTS `transactions` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`hash` TEXT NOT NULL, " +
                "`log_index` INTEGER NOT NULL, " +
                "`account_id` INTEGER NOT NULL, " +
                "`from` TEXT NOT NULL, " +
                "`to` TEXT NOT NULL, " +
                "`type` INTEGER NOT NULL, " +
                "`contract` TEXT NOT NULL, " +
                "`value` TEXT NOT NULL, " +
                "`time` INTEGER NOT NULL, " +
                "`block` INTEGER NOT NULL, " +
                "`status` INTEGER NOT NULL, " +
                "FOREIGN KEY(`account_id`) REFERENCES `accounts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )";
        database.execSQL(query);

        // This must follow the table creation, since the index is defined on transactions. It
        // serves lookups of an account's transactions.
        query =
                "CREATE  INDEX `index_transactions_account_id` ON `transactions` (`account_id`)";
        database.execSQL(query);

        // The composite primary key lets a contract appear once per net, so a second row with the
        // same net and contract is rejected.
        query =
                "CREATE TABLE IF NOT EXISTS `tokens_info` (" +
                "`net` INTEGER NOT NULL, " +
                "`updated` INTEGER NOT NULL, " +
                "`contract` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`symbol` TEXT NOT NULL, " +
                "`decimals` INTEGER NOT NULL, " +
                "`type` INTEGER NOT NULL, " +
                "`transfer_method` TEXT NOT NULL, " +
                "PRIMARY KEY(`net`, `contract`))";
        database.execSQL(query);
    }
}
