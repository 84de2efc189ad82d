/*
 * Removes itself as an observer at its first onStart, reads BaseInflatedFragment.DEFAULT_FLAGS,
 * then throws a NullPointerException through throw null.
 */
package com.opera.android.settings;

import androidx.lifecycle.LifecycleOwner;

import com.opera.android.ui.UiBridge;

import unnamed.BaseInflatedFragment;

class BaseSettingsFragment$2 extends UiBridge {
    @Override
    public final void onStart(LifecycleOwner host) {
        host.getLifecycle().removeObserver(this);
        int flags = BaseInflatedFragment.DEFAULT_FLAGS;
        throw null;
    }
}
