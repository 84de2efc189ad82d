/*
 * Lifecycle listener that only unregisters itself from its owner's lifecycle when that owner is
 * destroyed.
 */
package com.opera.android.utilities;

import androidx.lifecycle.LifecycleOwner;
import unnamed.SitesListener;

class PluggedCallbacksFactory$1 implements SitesListener {
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }
}
