package com.opera.android.ui;

import unnamed.SitesListener;
import androidx.lifecycle.LifecycleOwner;

public abstract class UiBridge implements SitesListener {

    /** The app came back to the foreground; nothing by default. */
    public void onForeground() {
    }

    /** The app went to the background while the owner lives; nothing by default. */
    public void onBackground(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Removes itself from owner.getLifecycle()'s observers on the first onDestroy call.
        owner.getLifecycle().removeObserver(this);
    }
}
