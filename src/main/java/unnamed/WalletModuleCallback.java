/*
 * Adapts a result callback: the arriving status is cast to Migrator.Migration and passed, with the
 * held module and callback, to WalletModuleImpl.restoreWallet.
 */
package unnamed;

import com.opera.android.wallet2.Migrator;
import com.opera.android.wallet2.WalletModuleImpl;
import com.opera.api.Callback;

public final class WalletModuleCallback
        implements Callback {
    public final WalletModuleImpl module;
    public final Callback callback;

    public WalletModuleCallback(WalletModuleImpl module, Callback callback) {
        this.module = module;
        this.callback = callback;
    }

    @Override
    public final void onResult2(Object status) {
        WalletModuleImpl.restoreWallet((Migrator.Migration) status, module, callback);
    }
}
