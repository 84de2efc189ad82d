/*
 * Runnable that holds a payload, key alias, purpose and success and failure callbacks, and when
 * run wraps them in a WalletTransactionJob submitted to the unlock manager's wallet store.
 */
package unnamed;

import com.opera.android.wallet2.WalletUnlockManager;
import com.opera.api.Callback;

public final class WalletTransactionTask implements Runnable {
    public final Callback failureCallback;
    public final String keyAlias;
    public final byte[] payload;
    public final String purpose;
    public final Callback successCallback;
    public final WalletUnlockManager walletUnlockManager;

    public WalletTransactionTask(WalletUnlockManager walletUnlockManager, byte[] payload, Callback successCallback, String keyAlias, String purpose, Callback failureCallback) {
        this.walletUnlockManager = walletUnlockManager;
        this.payload = payload;
        this.successCallback = successCallback;
        this.keyAlias = keyAlias;
        this.purpose = purpose;
        this.failureCallback = failureCallback;
    }

    @Override
    public final void run() {
        // Each run builds a new job from the same held fields and starts it with null, so running
        // the task twice submits two jobs.
        this.walletUnlockManager.walletStore
                .submit(new WalletTransactionJob(this.walletUnlockManager, this.payload, this.successCallback, this.keyAlias, this.purpose, this.failureCallback))
                .start(null);
    }
}
