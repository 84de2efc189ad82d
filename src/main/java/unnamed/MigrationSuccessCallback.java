package unnamed;

import com.opera.android.wallet2.MigratorImpl;
import com.opera.api.Callback;

/** Gets the migrated wallet's id: keeps the migration and hands it to every waiting callback. */
public final class MigrationSuccessCallback implements Callback<String> {
    public final MigratorImpl migrator;

    public MigrationSuccessCallback(MigratorImpl migrator) {
        this.migrator = migrator;
    }

    @Override
    public void onResult2(String walletId) {
        MigratorImpl.Migration migration = migrator.new WalletMigration(walletId);
        migrator.migration = migration;
        MigratorImpl.PendingCallbacks pending = migrator.pending;
        if (pending != null) {
            for (Callback<MigratorImpl.Migration> callback : pending.callbacks) {
                callback.onResult2(migration);
            }
        }
    }
}
