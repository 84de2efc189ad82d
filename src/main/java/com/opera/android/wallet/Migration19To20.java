package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration19To20 extends k95 {

    public Migration19To20() {
        super(19, 20);
    }

    @Override
    public final void a(r88 database) {
        // Existing transactions are marked TRANSFER.
        final String ALTER_ACCOUNTS_1 =
                "ALTER TABLE transactions ADD COLUMN transaction_type TEXT NOT NULL DEFAULT 'TRANSFER'";

        database.f0(ALTER_ACCOUNTS_1);

        // Both token_to columns are nullable and have no default, so existing rows hold NULL.
        final String ALTER_ACCOUNTS_2 =
                "ALTER TABLE transactions ADD COLUMN token_to_id TEXT";

        database.f0(ALTER_ACCOUNTS_2);

        final String ALTER_ACCOUNTS_3 =
                "ALTER TABLE transactions ADD COLUMN token_to_type INTEGER";

        database.f0(ALTER_ACCOUNTS_3);
    }
}
