/*
 * An account observer that clears the SignInManager's stored passphrase both when the account is
 * cleared and on every sync change, whether sync turned on or off.
 */
package unnamed;

import com.opera.android.touch.SignInManager;

public final class TouchListenerAdapter extends AccountManager2.AccountObserver {
    public final SignInManager touchHandler;

    public TouchListenerAdapter(SignInManager touchHandler) {
        this.touchHandler = touchHandler;
    }

    @Override
    public final void onAccountCleared() {
        touchHandler.clearStoredPassphrase();
    }

    @Override
    public final void onSyncChanged(boolean isSyncing) {
        touchHandler.clearStoredPassphrase();
    }
}
