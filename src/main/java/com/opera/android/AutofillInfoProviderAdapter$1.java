/*
 * Lifecycle observer that, on stop, removes the given callback from the startup task's observer
 * list.
 */
package com.opera.android;

import unnamed.LifecycleTarget;
import androidx.lifecycle.LifecycleOwner;
import unnamed.SitesListener;

class AutofillInfoProviderAdapter$1 implements SitesListener {
    public final StartupTask task;
    public final LifecycleBinder.Callback2 callback;

    public AutofillInfoProviderAdapter$1(StartupTask startupTask, LifecycleTarget autofillCallback) {
        task = startupTask;
        callback = autofillCallback;
    }

    @Override
    public final void onStop(LifecycleOwner ignore) {
        task.observers.remove(callback);
    }
}
