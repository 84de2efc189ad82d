package unnamed;

import com.opera.android.wallet2.WalletManager;

/**
 * Hears the package info of WalletManager: once it is loaded and the wallet may be used, the
 * wallet's requests start loading (WalletManager.getRequests loads them once).
 */
public final class FlagsListener implements ContentCache.Listener {
    public final WalletManager manager;

    public FlagsListener(WalletManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onLoadStateChanged(boolean loaded) {
        if (loaded && manager.isWalletReady()) {
            manager.getRequests();
        }
    }
}
