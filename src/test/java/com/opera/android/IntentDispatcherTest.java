package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.opera.android.startup.WelcomeActivity;
import com.opera.android.webapps.WebappActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's intent dispatch, through the real OperaApplication. */
@RunWith(RobolectricTestRunner.class)
public class IntentDispatcherTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    private static Intent dispatch(Intent in) {
        IntentDispatcherActivity activity =
                Robolectric.buildActivity(IntentDispatcherActivity.class, in).create().get();
        assertTrue(activity.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** What the onboarding stores when it is done (WelcomeActivity). */
    private static void finishOnboarding() {
        OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();
        app.getPushStorage().preferences.get().edit().putInt("pushed.sequence", 1).commit();
        app.getPushStorage().markAsked(unnamed.ConsentStore.ALL_CONSENTS);
    }

    @Test
    public void firstLaunchGoesToTheOnboarding() {
        Intent out = dispatch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/a")));
        assertEquals(WelcomeActivity.class.getName(), out.getComponent().getClassName());
        assertEquals("https://example.com/a", out.getDataString());
    }

    @Test
    public void viewIntentAfterOnboardingOpensTheBrowser() {
        finishOnboarding();
        Intent out = dispatch(new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/1")));
        assertEquals(BrowserActivity.class.getName(), out.getComponent().getClassName());
        assertEquals("content://media/1", out.getDataString());
        assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue((out.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void webappIntentStartsTheWebappWithItsUrl() {
        finishOnboarding();
        Intent in = new Intent("com.opera.android.ACTION_START_WEBAPP")
                .putExtra("com.opera.android.webapp.extra_id", "w1")
                .putExtra("org.opera.browser.webapp_title", "Title");
        in.setData(Uri.parse("https://example.com/app"));
        Intent out = dispatch(in);
        assertEquals(WebappActivity.class.getName(), out.getComponent().getClassName());
        assertEquals("webapp://w1", out.getDataString());
        assertEquals("https://example.com/app", out.getStringExtra("org.opera.browser.webapp_url"));
        assertEquals("Title", out.getStringExtra("org.opera.browser.webapp_short_name"));
    }
}
