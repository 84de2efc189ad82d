package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration13To14 extends k95 {

    public Migration13To14() {
        super(13, 14);
    }

    @Override
    public final void a(r88 database) {
        final String UPDATE_ACCOUNTS     = "alter table accounts add column unconfirmed text not null default '0'";
        final String UPDATE_FAVORITES    = "alter table favorites add column coin_type integer not null default 60";
        // Fails if a wallet already has two accounts with the same coin_type, for example two
        // accounts that were both given 60 in the 12 to 13 step.
        final String UPDATE_ACCOUNTS_IDX = "CREATE UNIQUE INDEX `index_accounts_wallet_id_coin_type` ON `accounts` (`wallet_id`, `coin_type`)";

        database.f0(UPDATE_ACCOUNTS);
        database.f0(UPDATE_FAVORITES);
        database.f0(UPDATE_ACCOUNTS_IDX);
    }
}
