package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration4To5 extends k95 {

    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public final void a(r88 database) {
        // The default is read from CoinType.ETH.chainId at run time, and existing wallets get that
        // value.
        final String query =
                "alter table wallets add column blockchain integer not null default \"" + CoinType.ETH.chainId + "\"";

        database.f0(query);
    }
}
