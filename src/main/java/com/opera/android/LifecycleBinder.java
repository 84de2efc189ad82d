/*
 * Contract for an object that exposes three ids and flags, binds to and unbinds from a
 * BindingHost, and observes a lifecycle for a target.
 */
package com.opera.android;

import unnamed.BindingHost;
import unnamed.LifecycleTarget;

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

}
