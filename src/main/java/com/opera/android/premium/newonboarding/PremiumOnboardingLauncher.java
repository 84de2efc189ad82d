/*
 * Holds four untyped values whose meaning depends on which interface method is called. As a
 * key-store job, host is a DeviceRepository and arg and action are callbacks handed to a
 * TouchActionTask together with the auth token. As a result listener, host is a Fragment, arg is
 * the bundle key holding the result code and action is a Runnable. putString defers that Runnable
 * to the host activity's next resume after an OK result for requestKey.
 */
package com.opera.android.premium.newonboarding;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.ui.UiBridge;
import com.opera.api.Callback;

import unnamed.BundleStringWriter;
import androidx.lifecycle.LifecycleOwner;
import unnamed.TouchActionTask;

public final class PremiumOnboardingLauncher implements BundleStringWriter, DeviceRepository.KeyStoreJob {
    public final Object host;
    public final Object arg;
    public final String requestKey;
    public final Object action;

    public PremiumOnboardingLauncher(Object host, Object arg, Object action, String requestKey) {
        this.host = host;
        this.requestKey = requestKey;
        this.arg = arg;
        this.action = action;
    }

    @Override
    public final DeviceRepository.CancellableTask run() {
        DeviceRepository deviceRepository = (DeviceRepository) this.host;
        String token = deviceRepository.keyStore.getAuthToken();
        // Without an auth token no task is created and the caller receives null.
        if (token == null) {
            return null;
        }

        TouchActionTask task = new TouchActionTask(
                deviceRepository, (Callback) this.arg, (Callback) this.action, token, this.requestKey);

        return task;
    }

    @Override
    public final void putString(Bundle bundle, String key) {
        androidx.fragment.app.Fragment host = (androidx.fragment.app.Fragment) this.host;
        String resultKey = (String) this.arg;
        Runnable action = (Runnable) this.action;
        // Results for other request keys or codes other than RESULT_OK are ignored; a missing int
        // reads as 0, which is not RESULT_OK.
        if (this.requestKey.equals(key) && bundle.getInt(resultKey) == Activity.RESULT_OK) {
            final ComponentActivity act = host.requireActivity();
            // The action is deferred to the bridge's onResume callback rather than run here.
            UiBridge uiBridge = new UiBridge() {

                @Override
                public final void onResume(LifecycleOwner owner) {
                    // The observer removes itself first so the action runs once; if the activity
                    // is already resumed, adding the observer delivers onResume straight away.
                    owner.getLifecycle().removeObserver(this);
                    action.run();
                }
            };
            act.getLifecycle().addObserver(uiBridge);
        }
    }
}
