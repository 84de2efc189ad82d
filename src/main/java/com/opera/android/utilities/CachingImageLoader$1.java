/*
 * Lifecycle listener that overrides only onDestroy, which receives the owner being destroyed.
 */
package com.opera.android.utilities;

import androidx.lifecycle.LifecycleOwner;
import unnamed.SitesListener;

class CachingImageLoader$1 implements SitesListener {
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        throw null;
    }
}
