/*
 * Runs a wallet key check. It first removes the key alias for the stored payload, then gets an
 * OAuthClient from the wallet's unlocker provider. It calls checkAvailable with the key, passing
 * onSuccess and onFailure each wrapped in a CallbackAdapter9.
 */
package unnamed;

import com.opera.android.utilities.MainThread;
import com.opera.android.wallet2.WalletUnlockManager;
import com.opera.api.Callback;

public final class WalletCallbackRunnable implements Runnable {
  public final WalletUnlockManager wallet;
  public final byte[] payload;
  public final String key;
  public final Callback onSuccess;
  public final Callback onFailure;

  public WalletCallbackRunnable(
      WalletUnlockManager wallet, Callback onSuccess, Callback onFailure, String key, byte[] payload) {
    this.wallet = wallet;
    this.payload = payload;
    this.key = key;
    this.onSuccess = onSuccess;
    this.onFailure = onFailure;
  }

  @Override
  public final void run() {
    this.wallet.removeKeyAlias(this.payload);
    // The provider's result is cast to OAuthClient, so any other type makes run() throw
    // ClassCastException.
    OAuthClient provider = (OAuthClient) this.wallet.unlockerProvider.get();
    Dispatcher2 handler = MainThread.removeCallbacks;
    Callback callbackAdapter = new CallbackAdapter9(this.onSuccess);
    Callback callbackAdapter2 = new CallbackAdapter9(this.onFailure);
    provider.checkAvailable(this.key, callbackAdapter, callbackAdapter2);
  }
}
