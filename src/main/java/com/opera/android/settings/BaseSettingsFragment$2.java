package com.opera.android.settings;

import com.opera.android.ui.UiBridge;

import unnamed.BaseInflatedFragment;
import unnamed.ao4;

class BaseSettingsFragment$2 extends UiBridge {
    @Override
    public final void onStart(ao4 host) {
        host.z0().c(this);
        int flags = BaseInflatedFragment.DEFAULT_FLAGS;
        throw null;
    }
}
