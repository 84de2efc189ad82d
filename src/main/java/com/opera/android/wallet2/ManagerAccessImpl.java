/*
 * Gives the wallet initializer access to a WalletManager through a public field, which
 * WalletManager.getRequests casts back to reach prefs and authActivity.
 */
package com.opera.android.wallet2;

public final class ManagerAccessImpl implements WalletInitializer2.ManagerAccess {
    public final WalletManager manager;

    public ManagerAccessImpl(WalletManager walletManager) {
        this.manager = walletManager;
    }
}
