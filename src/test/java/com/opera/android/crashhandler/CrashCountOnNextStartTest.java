package com.opera.android.crashhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.opera.android.FirebaseApps;
import com.opera.android.IntentDispatcherActivity;
import com.opera.android.OperaApplication;
import com.opera.android.startup.PreviousCrashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConsentStore;
import unnamed.CrashCounter;

/** An uncaught exception ending a thread counts as a crash; the next start opens the previous-crash screen. */
@RunWith(RobolectricTestRunner.class)
public class CrashCountOnNextStartTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void anUncaughtExceptionIsCountedAndTheNextStartShowsTheCrashScreen() throws Exception {
        OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();
        app.getPushStorage().preferences.get().edit().putInt("pushed.sequence", 1).commit();
        app.getPushStorage().markAsked(ConsentStore.ALL_CONSENTS);

        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        thread.start();
        thread.join();
        // Each application made in this test process has wrapped the handler before it, so each counts.
        assertTrue(CrashCounter.getCount() > 0);

        // The next start of the application reads the count; the launcher's dispatch then shows the crash screen.
        app.onCreate();
        IntentDispatcherActivity dispatcher = Robolectric.buildActivity(IntentDispatcherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviousCrashActivity.class.getName(), started.getComponent().getClassName());
    }
}
