package com.opera.android;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.opera.android.firebase.PushManager;

import java.util.concurrent.ExecutorService;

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
            if (!firebase.getName().equals(FirebaseApp.DEFAULT_APP_NAME)) {
                stopMessagingThreads(firebase);
                firebase.delete();
            }
        }
    }

    /**
     * A deleted app's messaging keeps its start-up and topics threads, and through them this test's application, for
     * the rest of the run (a device's process ends instead): they are stopped with it.
     */
    private static void stopMessagingThreads(FirebaseApp firebase) {
        try {
            FirebaseMessaging messaging = firebase.get(FirebaseMessaging.class);
            ((ExecutorService) field(messaging, "fileIoExecutor")).shutdownNow();
            Task<?> topics = (Task<?>) field(messaging, "topicsSubscriberTask");
            for (long end = System.currentTimeMillis() + 5000; !topics.isComplete() && System.currentTimeMillis() < end; ) Thread.yield();
            if (topics.isSuccessful()) ((ExecutorService) field(topics.getResult(), "syncExecutor")).shutdownNow();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
