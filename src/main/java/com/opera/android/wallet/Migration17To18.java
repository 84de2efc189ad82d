package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration17To18 extends k95 {

    public Migration17To18() {
        super(17, 18);
    }

    @Override
    public final void a(r88 database) {
        final String ALTER_ACCOUNTS =
                "ALTER TABLE accounts ADD COLUMN active INTEGER NOT NULL DEFAULT '1'";

        // Existing accounts get active = 1. The quoted '1' is stored as an integer.
        database.f0(ALTER_ACCOUNTS);
    }
}
