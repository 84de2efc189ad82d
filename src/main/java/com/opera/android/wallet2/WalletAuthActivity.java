/*
 * Tracks which activity the wallet UI should use: the current WalletActivity takes precedence over
 * a stack of other activities, with the most recently registered first. Each new registration and
 * each destruction publishes that choice through activityObservers. Duplicate registrations return
 * early, so each activity gets a single destroy observer.
 */
package com.opera.android.wallet2;

import com.opera.android.ui.UiBridge;

import java.util.ArrayDeque;

import unnamed.BaseActivity;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ValueLiveData;

public final class WalletAuthActivity {
    public final ValueLiveData<BaseActivity> activityObservers = new ValueLiveData<BaseActivity>();
    public final ArrayDeque<BaseActivity> activityStack = new ArrayDeque<>();

    /**
     * Only one WalletActivity is tracked; registering another replaces it without removing the
     * earlier one's observer.
     */
    public WalletActivity currentWalletActivity;

    public final void registerActivity(BaseActivity activity) {
        if (activity instanceof WalletActivity) {
            if (activity == this.currentWalletActivity) {
                return;
            }

            this.currentWalletActivity = (WalletActivity)activity;
        } else {
            if (this.activityStack.contains(activity)) {
                return;
            }

            // Added at the front, so peekFirst yields the most recently registered activity.
            this.activityStack.addFirst(activity);
        }

        activity.getLifecycle().addObserver(new UiBridge() {
            @Override
            public final void onDestroy(LifecycleOwner owner) {
                owner.getLifecycle().removeObserver(this);
                if (activity == currentWalletActivity) {
                    currentWalletActivity = null;
                }
                else {
                    activityStack.remove(activity);
                }

                ValueLiveData<BaseActivity> liveData = activityObservers;
                // For example, after registering A, then B, then a wallet activity W, W is
                // published; once W is destroyed, B is published.
                BaseActivity current = currentWalletActivity != null ? currentWalletActivity : activityStack.peekFirst();
                liveData.setValue(current);
            }
        });
        ValueLiveData<BaseActivity> liveData = this.activityObservers;
        BaseActivity ba = this.currentWalletActivity != null ? this.currentWalletActivity : this.activityStack.peekFirst();
        liveData.setValue(ba);
    }
}
