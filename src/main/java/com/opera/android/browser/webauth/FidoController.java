package com.opera.android.browser.webauth;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.opera.android.BrowserActivity2;

/**
 * The web authentication (FIDO2) side of one activity. It follows the activity's lifecycle and
 * lets go of the activity when it is destroyed.
 */
public class FidoController implements DefaultLifecycleObserver {
    public BrowserActivity2 activity;

    public FidoController(BrowserActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        activity = null;
    }
}
