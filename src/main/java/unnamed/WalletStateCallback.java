package unnamed;

import android.app.Activity;

import com.opera.android.wallet2.WalletManager;
import com.opera.android.wallet2.WalletUnlockManager;

/**
 * A (manager, kind) provider. Kind 6 (WalletManager, handed to its WalletRpc as the wallet state
 * provider): the wallet's unlock state, one WalletUnlockManager made on first use, which prompts
 * on the activity the manager's WalletAuthActivity publishes.
 */
public final class WalletStateCallback implements Provider4<Object> {
    public final WalletManager manager;
    public final int kind;
    private WalletUnlockManager unlockManager;

    public WalletStateCallback(WalletManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final synchronized Object get() {
        switch (kind) {
            case 6:
                if (unlockManager == null) {
                    // No wallet storage or unlocker is made anywhere in the app: none is handed on.
                    unlockManager = new WalletUnlockManager(manager.context, null,
                            () -> (Activity) manager.authActivity.activityObservers.getValue(), () -> null);
                }
                return unlockManager;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
