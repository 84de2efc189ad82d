package com.opera.android.wallet;

import android.database.SQLException;

import unnamed.k95;
import unnamed.r88;

public final class Migration1To2 extends k95 {

    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public final void a(r88 database) {
        // A failure to add the column is ignored.
        try {
            // Only SQLException is caught, so other exceptions still propagate. Existing wallets
            // get 0.
            database.f0("alter table wallets add column passphrase_ack integer not null default \"0\"");
        }
        catch (SQLException e) {

        }
    }
}
