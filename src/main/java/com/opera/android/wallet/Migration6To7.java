package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration6To7 extends k95 {

    public Migration6To7() {
        super(6, 7);
    }

    @Override
    public final void a(r88 database) {
        // Only rows are removed. The tokens table and its index stay unchanged.
        database.f0("delete from tokens");
    }
}
