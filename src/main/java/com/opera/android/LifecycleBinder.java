package com.opera.android;

import unnamed.BindingHost;
import unnamed.LifecycleTarget;

/**
 * Exposes three ids and flags, host bind and unbind, and lifecycle observation.
 */
public interface LifecycleBinder {
    public int getFirstId();

    public int getSecondId();

    public int getThirdId();

    public void bindHost(BindingHost host);

    public void unbindHost(BindingHost host);

    public int getFlags();

    public void observeLifecycle(LifecycleTarget target, androidx.lifecycle.Lifecycle lifecycle);

    public static interface Callback2 {
        public void onAction();
    }

    /** The browser data counts the sync backup screen shows (SyncBackupViewModel); 0 unless told. */
    public default int getBookmarkCount() {
        return 0;
    }

    public default int getSpeedDialCount() {
        return 0;
    }

    public default int getPasswordCount() {
        return 0;
    }

    public default int getTabCount() {
        return 0;
    }
}
