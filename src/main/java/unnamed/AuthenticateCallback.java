package unnamed;

import com.opera.android.wallet2.WalletUnlockManager;
import com.opera.api.Callback;

/**
 * WalletUnlockManager.authenticate's token callback: with the wallet's token fetched, the user is
 * asked to unlock (purpose 1, signing); success hands the entry id on, failure reaches the error
 * callback. Without a token the callback gets null.
 */
public final class AuthenticateCallback implements Callback<String> {
    public final WalletUnlockManager manager;
    public final Callback callback;
    public final Callback errorCallback;
    public final String entryId;
    public final String walletId;

    public AuthenticateCallback(WalletUnlockManager manager, Callback callback, Callback errorCallback,
            String entryId, String walletId) {
        this.manager = manager;
        this.callback = callback;
        this.errorCallback = errorCallback;
        this.entryId = entryId;
        this.walletId = walletId;
    }

    @Override
    public final void onResult2(String token) {
        if (token == null) {
            this.callback.onResult2(null);
            return;
        }
        this.manager.onResult(1, () -> this.callback.onResult2(this.entryId), () -> this.errorCallback.onResult2(null));
    }
}
