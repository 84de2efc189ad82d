package com.opera.android.wallet2;

import com.google.common.collect.ImmutableList;
import com.opera.api.Callback;

import java.util.ArrayList;

import unnamed.Consumer3;

/**
 * Holds callbacks waiting for the wallet list. Results get a flag for whether any wallet exists,
 * and actions run only when one does.
 */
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
    public final void accept(Object obj) {
        ImmutableList shouldRetry = (ImmutableList) obj;

        // A null list delivers nothing and leaves both queues as they are.
        if (shouldRetry == null) {
            this.state = 1;
        } else {
            boolean c = true ^ shouldRetry.isEmpty();
            this.state = c ? 2 : 3;

            // Each list is swapped for a new one before its callbacks run, so callbacks added
            // meanwhile wait for the next update.
            if (!this.pendingResults.isEmpty()) {
                ArrayList a = this.pendingResults;
                this.pendingResults = new ArrayList();

                for (Object obj2 : a) {
                    ((Callback) obj2).onResult2(c);
                }
            }
            // With an empty wallet list, the actions stay queued.
            if (c && !this.pendingActions.isEmpty()) {
                ArrayList b = this.pendingActions;
                this.pendingActions = new ArrayList();
                for (Object obj2 : b) {
                    ((Runnable) obj2).run();
                }
            }
        }
    }
}
