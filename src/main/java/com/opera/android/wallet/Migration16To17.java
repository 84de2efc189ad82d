package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration16To17 extends k95 {

    public Migration16To17() {
        super(16, 17);
    }

    @Override
    public final void a(r88 database) {
        final String DELETE_TOKENS_INFO =
                "delete from tokens_info";

        final String DELETE_TOKENS =
                "delete from tokens";

        final String DELETE_TRANSACTIONS =
                "delete from transactions";

        // Only rows are removed. Tables, indexes and accounts stay, so this step leaves the schema
        // unchanged.
        database.f0(DELETE_TOKENS_INFO);
        database.f0(DELETE_TOKENS);
        database.f0(DELETE_TRANSACTIONS);
    }
}
