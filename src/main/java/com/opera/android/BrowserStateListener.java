/*
 * Turns on the flow/touch push channel in the app's push tracker each time a task is added; the
 * other state callbacks keep the adapter's defaults.
 */
package com.opera.android;

import com.opera.android.firebase.PushManager;
import com.opera.android.touch.TouchDevices;

public final class BrowserStateListener extends TouchDevices.StateListener.StateListenerAdapter {
    public final OperaApplication application;

    public BrowserStateListener(OperaApplication application) {
        this.application = application;
    }

    @Override
    public final void onTaskAdded() {
        application.getFirebaseTracker().setEnabled(PushManager.ChannelKind.FLOW_TOUCH, true);
    }
}
