package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration15To16 extends k95 {

    public Migration15To16() {
        super(15, 16);
    }

    @Override
    public final void a(r88 database) {
        final String DROP_TRANSACTIONS =
                "DROP TABLE transactions";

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

        final String TRANSACTIONS_IDX =
                "CREATE  INDEX `index_transactions_account_id` ON transactions (`account_id`)";

        // The drop must come before the create, or IF NOT EXISTS would keep the old table with
        // contract in place of token_id. All transaction rows are lost.
        database.f0(DROP_TRANSACTIONS);
        database.f0(TRANSACTIONS);
        // The index went with the dropped table and is rebuilt here.
        database.f0(TRANSACTIONS_IDX);
    }
}
