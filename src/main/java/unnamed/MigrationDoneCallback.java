package unnamed;

import com.opera.android.wallet2.Migrator;
import com.opera.android.wallet2.MigratorImpl;
import com.opera.android.wallet2.WalletModuleImpl;
import com.opera.api.Callback;

/**
 * The end of a wallet migration. Made with the migrator, it runs when the wallet initializer is
 * done: the waiting completion runnables run and the pending migration is dropped. Made with the
 * wallet module, it gets the migration and restores the wallet from it.
 */
public final class MigrationDoneCallback implements Runnable, Callback<Migrator.Migration> {
    public final MigratorImpl migrator;
    public final WalletModuleImpl wallet;
    public final Callback<Boolean> callback;

    public MigrationDoneCallback(MigratorImpl migrator) {
        this.migrator = migrator;
        this.wallet = null;
        this.callback = null;
    }

    public MigrationDoneCallback(WalletModuleImpl wallet, Callback<Boolean> callback) {
        this.migrator = null;
        this.wallet = wallet;
        this.callback = callback;
    }

    @Override
    public void run() {
        MigratorImpl.PendingCallbacks pending = migrator.pending;
        migrator.pending = null;
        if (pending != null) {
            for (Runnable runnable : pending.runnables) {
                runnable.run();
            }
        }
    }

    @Override
    public void onResult2(Migrator.Migration migration) {
        WalletModuleImpl.restoreWallet(migration, wallet, callback);
    }
}
