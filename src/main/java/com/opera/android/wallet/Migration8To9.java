package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration8To9 extends k95 {

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public final void a(r88 database) {
        // The column is nullable with no default, so existing wallets get NULL.
        database.f0("alter table wallets add column ext_id text");
    }
}
