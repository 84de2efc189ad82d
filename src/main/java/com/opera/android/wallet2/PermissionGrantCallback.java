/*
 * Handles the answer to a web3 permission request for one page request. A grant either sends the
 * request on an existing session or queues it on the DappSession. A refusal answers it with error
 * 4100, and a closed tab answers it with -1.
 */
package com.opera.android.wallet2;

import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.api.Callback;

import java.util.ArrayDeque;

import unnamed.Permission;

public final class PermissionGrantCallback implements Callback<Permission[]> {
    public final DappSession session;
    public final long requestId;
    public final int chainId;
    public final String requestJson;
    public final String address;

    public PermissionGrantCallback(DappSession session, long requestId, int chainId, String requestJson, String address) {
        this.session = session;
        this.requestId = requestId;
        this.chainId = chainId;
        this.requestJson = requestJson;
        this.address = address;
    }

    /**
     * Only the first permission in the array is checked, so the array must hold at least one
     * entry.
     */
    @Override
    public void onResult2(Permission[] o) {
        DappSession session = this.session;
        ChromiumContent tab = session.tab;
        long requestId = this.requestId;
        int chainId = this.chainId;
        String requestJson = this.requestJson;
        String address = this.address;
        if (tab.isDestroyed()) {
            // The tab which made the request closed.
            Web3Provider.sendError(-1, requestId, "Tab has been closed");
        } else if (o[0] == Permission.GRANTED) {
            ArrayDeque<Web3Provider.Session> pending = session.pendingRequests;
            boolean empty = pending.isEmpty();
            WalletRequest request = session.sessions.find(chainId, address);
            // A request is sent at once only when the queue is empty, so it never overtakes
            // earlier queued requests, which drainPending sends first.
            if (empty && request != null) {
                // A matching session exists and nothing is queued, so send the request right away.
                session.handleRequest(request, requestJson, requestId);
            } else {
                // Queue the request; only the first queued request starts a session.
                Web3Provider.Session pf = new Web3Provider.Session(chainId, requestJson, requestId, address);
                pending.add(pf);

                if (empty) {
                    // When the queue already had entries, a session is already being sought for
                    // its head, and drainPending reaches this request later.
                    session.processPending(pf);
                }
            }
        } else {
            Web3Provider.sendError(4100, requestId, "Permission denied");
        }
    }
}
