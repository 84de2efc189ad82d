package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration23To24 extends k95 {

    public Migration23To24() {
        super(23, 24);
    }

    @Override
    public final void a(r88 database) {
        final String ALTER_TOKENS =
                "ALTER TABLE tokens ADD COLUMN token_id TEXT NOT NULL DEFAULT ''";

        final String ALTER_INFOS =
                "ALTER TABLE tokens_info ADD COLUMN token_id TEXT NOT NULL DEFAULT ''";

        // Existing rows get the column default. SQLite requires a default for an added NOT NULL
        // column.
        database.f0(ALTER_TOKENS);
        database.f0(ALTER_INFOS);
    }
}
