package unnamed;

import com.opera.android.wallet2.WalletInitializer2;

/**
 * The cancel callback of the wallet migration (WalletModule.migrateIfNeeded's cancelCallback, given
 * by CallbackDispatcher5 once the initializer moved to state 2): a cancelled migration leaves no
 * wallet, so the initializer ends as WalletManager.getRequests does with no wallet: state 4 and an
 * empty list of wallets.
 */
public final class MigrationCallback implements Runnable {
    public final WalletInitializer2 initializer;

    public MigrationCallback(WalletInitializer2 initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void run() {
        initializer.state = 4;
        ((ValueLiveData) initializer.requests).setValue(com.google.common.collect.ImmutableList.of());
    }
}
