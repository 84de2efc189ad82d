package com.opera.android.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.IntentDispatcherActivity;
import com.opera.android.OperaApplication;
import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.startup.fragments.PushedContentFetchFragment;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ConsentStore;
import unnamed.CrashCounter;

/** After a crash the launcher's dispatcher shows the previous-crash screen, which fetches the pushed content and hands the launch back. */
@RunWith(RobolectricTestRunner.class)
public class PreviousCrashTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private final OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();

    @Test
    public void theCrashScreenFetchesThenHandsTheLaunchBack() throws Exception {
        Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        app.getPushStorage().preferences.get().edit().putInt("pushed.sequence", 1).commit();
        app.getPushStorage().markAsked(ConsentStore.ALL_CONSENTS);
        // The crash is counted as the crash handler counts it; the next start (OperaApplication)
        // finds the count above its base and marks the recent crash, which is set here as it would.
        CrashReporter.reportCrash(new IllegalStateException("crash"));
        assertEquals(1, CrashCounter.getCount());
        app.hasRecentCrash = true;

        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/b"));
        Robolectric.buildActivity(IntentDispatcherActivity.class, in).create();
        Intent crashScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviousCrashActivity.class.getName(), crashScreen.getComponent().getClassName());

        ActivityController<PreviousCrashActivity> activity = Robolectric.buildActivity(PreviousCrashActivity.class, crashScreen).setup();
        PushedContentFetchFragment fetch = (PushedContentFetchFragment) activity.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(((TextView) fetch.requireView().findViewById(R.id.intro_text)).getText().length() > 0);

        // No pushed content server answers here: the update fails and the screen goes on without it.
        for (int i = 0; i < 100 && !activity.get().isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(activity.get().isFinishing());
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(IntentDispatcherActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("https://example.com/b", back.getDataString());

        // The crash is shown once: the dispatcher now opens the browser.
        Robolectric.buildActivity(IntentDispatcherActivity.class, back).create();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://example.com/b", browser.getDataString());
    }
}
