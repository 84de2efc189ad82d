package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration20To21 extends k95 {

    public Migration20To21() {
        super(20, 21);
    }

    @Override
    public final void a(r88 database) {
        final String DELETE_TOKENS =
                "DELETE FROM tokens";

        final String DELETE_TOKENS_INFO =
                "DELETE FROM tokens_info";

        final String ALTER_TOKENS =
                "ALTER TABLE tokens ADD COLUMN quantization INTEGER NOT NULL DEFAULT 1";

        final String ALTER_INFOS =
                "ALTER TABLE tokens_info ADD COLUMN quantization INTEGER NOT NULL DEFAULT 1";

        // Both tables are emptied first, so no old row keeps the default quantization of 1. The
        // default is still needed because the new columns are NOT NULL.
        database.f0(DELETE_TOKENS);
        database.f0(DELETE_TOKENS_INFO);
        database.f0(ALTER_TOKENS);
        database.f0(ALTER_INFOS);
    }
}
