/*
 * Holds callbacks and actions that wait for a wallet list, and releases them when accept receives
 * one. DappSession.onContentDestroyed removes this observer when state is nonzero and clears both
 * lists.
 */
package com.opera.android.wallet2;

import com.google.common.collect.ImmutableList;
import com.opera.api.Callback;

import java.util.ArrayList;

import unnamed.Consumer3;

public final class PendingCallbacks implements Consumer3 {
    public ArrayList pendingResults;
    public ArrayList pendingActions;
    public int state;

    public final WalletManager owner;

    public PendingCallbacks(WalletManager owner) {
        this.pendingResults = new ArrayList();
        this.pendingActions = new ArrayList();
        this.state = 0;
        this.owner = owner;
    }

    // State: 1 = no wallet list, 2 = wallets present, 3 = empty wallet list.
    @Override
    public final void accept(Object value) {
        ImmutableList wallets = (ImmutableList) value;

        // A null list only sets state, so queued entries keep waiting.
        if (wallets == null) {
            this.state = 1;
        } else {
            boolean hasWallets = true ^ wallets.isEmpty();
            this.state = hasWallets ? 2 : 3;

            if (!this.pendingResults.isEmpty()) {
                ArrayList results = this.pendingResults;
                // The list is swapped out before running, so entries a callback adds during the
                // loop land in the fresh list.
                this.pendingResults = new ArrayList();

                for (Object callback : results) {
                    ((Callback) callback).onResult2(hasWallets);
                }
            }
            // With an empty wallet list, results get false but actions stay queued until a
            // nonempty list arrives.
            if (hasWallets && !this.pendingActions.isEmpty()) {
                ArrayList actions = this.pendingActions;
                this.pendingActions = new ArrayList();
                for (Object action : actions) {
                    ((Runnable) action).run();
                }
            }
        }
    }
}
