package com.opera.android.wallet;

import unnamed.k95;
import unnamed.r88;

public final class Migration22To23 extends k95 {

    public Migration22To23() {
        super(22, 23);
    }

    @Override
    public final void a(r88 database) {
        final String DELETE_INACTIVE_TONS =
                "delete from accounts where coin_type = 118 and active = 0";

        // When foreign keys are enforced, the deleted accounts' tokens, transactions and deposits
        // go with them.
        database.f0(DELETE_INACTIVE_TONS);
    }
}
