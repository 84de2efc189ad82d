/*
 * Continues a page's web3 request once it is known whether a wallet exists. With a wallet, it asks
 * PermissionManager for the WEB3 permission and hands the answer to PermissionGrantCallback.
 * Without one, it answers -1 "No wallet" and stores permission state 0 for the account.
 */
package com.opera.android.wallet2;

import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.api.Callback;

import unnamed.PermissionManager;
import unnamed.PermissionType;

public final class WalletAvailabilityCallback implements Callback<Boolean> {
    public final DappSession session;
    public final long requestId;
    public final int chainId;
    public final String url;
    public final String account;
    public final String message;
    public final boolean requireApproval;

    public WalletAvailabilityCallback(DappSession session, long requestId, int chainId, String url, String account, String message, boolean requireApproval) {
        this.session = session;
        this.requestId = requestId;
        this.chainId = chainId;
        this.url = url;
        this.account = account;
        this.message = message;
        this.requireApproval = requireApproval;
    }

    /**
     * hasWallet must not be null, because it is unboxed in the branch test.
     */
    @Override
    public void onResult2(Boolean hasWallet) {
        ChromiumContent tab = session.tab;
        if (tab.isDestroyed()) {
            // The tab which made the request closed.
            Web3Provider.sendError(-1, requestId, "Tab has been closed");
        } else if (hasWallet) {
            PermissionManager pm = PermissionManager.instance;
            PermissionType[] tas = new PermissionType[]{PermissionType.WEB3};
            PermissionGrantCallback pf = new PermissionGrantCallback(session, requestId, chainId, url, account);
            // The tab's private flag, the account, the message and the approval setting are passed
            // through unchanged, and url becomes the request JSON of PermissionGrantCallback.
            pm.requestPermissions(tab.isPrivate, tab, tas, account, message, requireApproval, pf);
        } else {
            Web3Provider.sendError(-1, requestId, "No wallet");
            session.permissionStore.setPermissionState(tab, account, 0);
        }
    }
}
