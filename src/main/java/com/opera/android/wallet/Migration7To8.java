package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration7To8 extends k95 {

    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public final void a(r88 database) {
        // Existing collectibles need a default because the new column is NOT NULL.
        database.f0("alter table collectibles add column url text not null default ''");
    }
}
