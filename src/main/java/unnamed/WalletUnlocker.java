package unnamed;

import com.opera.api.Callback;

/**
 * Unlocks a wallet's stored secrets: fetches its token, tells whether it can be unlocked, and
 * authenticates one entry (WalletUnlockManager).
 */
public interface WalletUnlocker {
    void authenticate(Callback callback, Callback errorCallback, String walletId, String entryId);

    void checkAvailable(String walletId, Callback<Boolean> callback, Callback<AuthFailure.Reason> errorCallback);

    void fetchToken(String walletId, Callback<String> callback, Callback<AuthFailure.Reason> errorCallback);
}
