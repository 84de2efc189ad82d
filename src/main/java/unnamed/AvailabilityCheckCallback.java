package unnamed;

import com.opera.android.wallet2.WalletUnlockManager;
import com.opera.api.Callback;

/**
 * WalletUnlockManager.checkAvailable's token callback: a wallet can be unlocked when the unlocker
 * holds a token for it.
 */
public final class AvailabilityCheckCallback implements Callback<String> {
    public final WalletUnlockManager manager;
    public final Callback<Boolean> callback;
    public final String walletId;
    public final Callback<AuthFailure.Reason> errorCallback;

    public AvailabilityCheckCallback(WalletUnlockManager manager, Callback<Boolean> callback, String walletId,
            Callback<AuthFailure.Reason> errorCallback) {
        this.manager = manager;
        this.callback = callback;
        this.walletId = walletId;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onResult2(String token) {
        this.callback.onResult2(token != null);
    }
}
