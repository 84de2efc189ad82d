package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration11To12 extends k95 {

    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public final void a(r88 database) {
        String query;
        // Keyed on address alone, so an address can be saved under only one name.
        query =
                "CREATE TABLE IF NOT EXISTS `favorites` (" +
                "`name` TEXT NOT NULL, " +
                "`address` TEXT NOT NULL, " +
                "PRIMARY KEY(`address`))";
        database.f0(query);
    }
}
