package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration2To3 extends k95 {

    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public final void a(r88 database) {
        // Existing tokens get type 0, stored as an integer despite the quotes.
        database.f0("alter table tokens add column type integer not null default \"0\"");
    }
}
