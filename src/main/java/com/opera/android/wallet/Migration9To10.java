package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration9To10 extends k95 {

    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public final void a(r88 database) {
        // Existing tokens need a default because the new column is NOT NULL.
        database.f0("alter table tokens add column transfer_method text not null default ''");
    }
}
