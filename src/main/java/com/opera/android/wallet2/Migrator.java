/*
 * Contract for wallet migration: checkMigrated reports a Boolean through a callback, and
 * startMigration hands out a Migration with a migrate step and a wallet id.
 */
package com.opera.android.wallet2;

import com.opera.api.Callback;

public interface Migrator {

    void checkMigrated(Callback<Boolean> callback);

    void startMigration(WalletContext.WalletObserver observer, Callback<Migration> migration_callback, Runnable migrated_noop);

    public static interface Migration {
        void migrate();

        String getWalletId();
    }
}
