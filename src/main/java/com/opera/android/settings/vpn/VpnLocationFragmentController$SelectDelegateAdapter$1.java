package com.opera.android.settings.vpn;

import androidx.lifecycle.LifecycleOwner;

import com.opera.api.Callback;

import unnamed.SitesListener;

/**
 * When the lifecycle is destroyed, the router this listener was built with is taken out of the delegate's
 * callbacks.
 */
class VpnLocationFragmentController$SelectDelegateAdapter$1 implements SitesListener {
    public final VpnLocationController.SelectionDelegate delegate;
    public final Callback callback;

    public VpnLocationFragmentController$SelectDelegateAdapter$1(
            VpnLocationController.SelectionDelegate delegate, Callback router) {
        this.delegate = delegate;
        // The router is kept as the Callback so that the same reference can be removed later.
        this.callback = router;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.delegate.callbacks.remove(callback);
    }
}
