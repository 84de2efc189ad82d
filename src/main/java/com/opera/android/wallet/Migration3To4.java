package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration3To4 extends k95 {

    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public final void a(r88 database) {
        // The default is required so that existing collectibles satisfy NOT NULL.
        database.f0("alter table collectibles add column description text not null default ''");
    }
}
