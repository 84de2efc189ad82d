package com.opera.android.ui;

import unnamed.SitesListener;
import unnamed.ao4;

public abstract class UiBridge implements SitesListener {

    @Override
    public void onDestroy(ao4 owner) {
        // Removes itself from owner.z0()'s observers on the first onDestroy call.
        owner.z0().removeObserver(this);
    }
}
