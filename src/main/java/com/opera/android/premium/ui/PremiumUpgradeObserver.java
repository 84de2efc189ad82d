/*
 * Waits for the subscription status to reach one particular state and then runs an upgrade action.
 * It listens both to the status stream and to a lifecycle; destruction or a matching status both
 * lead to unregister, which detaches from both sources. The registered flag makes unregister a
 * no-op after its first effective call.
 */
package com.opera.android.premium.ui;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import unnamed.LoadState2;
import unnamed.Consumer3;
import unnamed.SitesListener;
import unnamed.VpnStateSource;
import unnamed.ViewTaskRunnable;

class PremiumUpgradeObserver implements Consumer3, SitesListener {
    public boolean registered;
    public final Lifecycle lifecycle;
    public final VpnStateSource subscriptionSource;
    public final Runnable onUpgrade;

    public PremiumUpgradeObserver(Lifecycle lifecycle, VpnStateSource subscriptionSource, ViewTaskRunnable onUpgrade) {
        this.lifecycle = lifecycle;
        this.subscriptionSource = subscriptionSource;
        this.onUpgrade = onUpgrade;
    }

    @Override
    public final void onDestroy(LifecycleOwner source) {
        unregister();
    }

    @Override
    public final void accept(Object data) {
        LoadState2 loadState = (LoadState2) data;
        // Only the constant at ordinal 2 triggers; observers are removed before onUpgrade runs.
        if (loadState != LoadState2.LOADING && loadState.ordinal() == 2) {
            unregister();
            onUpgrade.run();
        }
    }

    public final void unregister() {
        // Repeated calls from accept and onDestroy remove the observers at most once.
        if (!registered) {
            return;
        }

        registered = false;
        subscriptionSource.getStatus().removeObserver(this);
        lifecycle.removeObserver(this);
    }
}
