package com.opera.android.ui;

import unnamed.SitesListener;
import androidx.lifecycle.LifecycleOwner;

public abstract class UiBridge implements SitesListener {

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Removes itself from owner.getLifecycle()'s observers on the first onDestroy call.
        owner.getLifecycle().removeObserver(this);
    }
}
