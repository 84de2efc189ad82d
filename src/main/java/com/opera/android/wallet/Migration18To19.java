package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration18To19 extends k95 {

    public Migration18To19() {
        super(18, 19);
    }

    @Override
    public final void a(r88 database) {
        final String ALTER_ACCOUNTS =
                "ALTER TABLE accounts ADD COLUMN position INTEGER NOT NULL DEFAULT '-1'";

        // Every existing account gets position -1, since the column is non-null.
        database.f0(ALTER_ACCOUNTS);
    }
}
