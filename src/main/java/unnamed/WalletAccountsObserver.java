package unnamed;

import androidx.lifecycle.Observer;

import com.opera.android.wallet.Wallet;
import com.opera.android.wallet2.WalletInitializer;

import java.util.List;

/**
 * Gets the old wallets once (WalletInitializer binds it to the wallets query): the first wallet's
 * decrypted secret goes to the initializer's onSuccess, then onDone runs, with or without a wallet.
 */
public final class WalletAccountsObserver implements Observer<List<Wallet>> {
    public final WalletInitializer initializer;

    public WalletAccountsObserver(WalletInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final void onChanged(List<Wallet> wallets) {
        if (!wallets.isEmpty()) {
            String secret = (String) new WalletKeyResolver(initializer).map(wallets.get(0));
            if (secret != null) {
                initializer.onSuccess.onResult2(secret);
            }
        }
        initializer.onDone.run();
    }
}
