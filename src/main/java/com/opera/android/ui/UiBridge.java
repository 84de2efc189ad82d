package com.opera.android.ui;

import unnamed.LifecycleHost;
import unnamed.SitesListener;
import androidx.lifecycle.LifecycleOwner;

public abstract class UiBridge implements SitesListener {

    /** The app came back to the foreground; nothing by default. */
    public void onForeground() {
    }

    /** The app went to the background while the owner lives; nothing by default. */
    public void onBackground(LifecycleOwner owner) {
    }

    /** Attached to its owner (the owner is created); nothing by default. */
    public void onAttached(LifecycleHost owner) {
    }

    /** Detached from its owner (the owner is destroyed); nothing by default. */
    public void onDetached(LifecycleHost owner) {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        onAttached(LifecycleHost.of(owner));
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        onDetached(LifecycleHost.of(owner));
        // Removes itself from owner.getLifecycle()'s observers on the first onDestroy call.
        owner.getLifecycle().removeObserver(this);
    }
}
