package com.opera.android;

import com.google.firebase.FirebaseApp;
import com.opera.android.firebase.PushManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Firebase keeps its apps in a static map that outlives each test's application here (on a device the push
 * channels make theirs once per process): before a test, one an earlier application left is dropped and made
 * anew for this one; after it, the push channels' apps are dropped. The one-time start-up (AppInitializer, once per
 * process on a device) runs again for each test's application.
 */
public final class FirebaseApps extends ExternalResource {
    @Override
    protected void before() {
        OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();
        AppInitializer.initialized = false;
        // A phone's screen is in touch mode: a view that gives up focus hands it to no other view.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // A device has an android ID, which the start-up hands the engine; Robolectric's settings have none.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5a1e0c7d2b9f4e36");
        for (PushManager.PushChannel channel : app.getFirebaseTracker().channels.values()) {
            try {
                channel.tokenProvider.get();
            } catch (IllegalStateException leftOver) {
                FirebaseApp.getInstance("ofa-" + channel.config.getGcmSenderId()).delete();
                channel.tokenProvider.get();
            }
        }
    }

    @Override
    protected void after() {
        for (FirebaseApp firebase : FirebaseApp.getApps(RuntimeEnvironment.getApplication())) {
            if (!firebase.getName().equals(FirebaseApp.DEFAULT_APP_NAME)) firebase.delete();
        }
    }
}
