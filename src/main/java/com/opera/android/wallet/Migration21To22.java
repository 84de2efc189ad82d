package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration21To22 extends k95 {

    public Migration21To22() {
        super(21, 22);
    }

    @Override
    public final void a(r88 database) {
        // New table. When foreign keys are enforced, deleting an account removes its deposits
        // through ON DELETE CASCADE.
        final String DEPOSITS =
                "CREATE TABLE IF NOT EXISTS deposits (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`hash` TEXT NOT NULL, " +
                "`account_id` INTEGER NOT NULL, " +
                "`type` INTEGER NOT NULL, " +
                "`value` TEXT NOT NULL, " +
                "`compensation` TEXT NOT NULL, " +
                "`deposit_ts` INTEGER NOT NULL, " +
                "`withdraw_ts` INTEGER NOT NULL, " +
                "`status` INTEGER NOT NULL, " +
                "FOREIGN KEY(`account_id`) REFERENCES `accounts`(`id`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE )";

        final String DEPOSITS_IDX =
                "CREATE  INDEX `index_deposits_account_id` ON deposits (`account_id`)";

        // The index needs the table to exist, so these two statements must run in this order.
        database.f0(DEPOSITS);
        database.f0(DEPOSITS_IDX);
    }
}
