package com.opera.android.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.IntentDispatcherActivity;
import com.opera.android.LibraryBootstrap;
import com.opera.android.OperaApplication;
import com.opera.android.startup.fragments.PushedContentFetchFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import unnamed.ConsentFragment;
import unnamed.StartLoadingFragment;

/**
 * The first run, as a link handed to the launcher's dispatcher finds it: the intro while the engine
 * starts, the consent screen, then the browser with the link; an updated install first tries to
 * fetch the pushed content.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private final OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();

    @Before
    public void animationsOff() {
        // The intro's animation then jumps to the end of each segment (the host draws no frames).
        Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    }

    private static Intent dispatch(Intent in) {
        Robolectric.buildActivity(IntentDispatcherActivity.class, in).create();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main thread (and waits for the engine's start off it) until done holds. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Fragment> T shown(ActivityController<?> activity, Class<T> type) {
        for (Fragment fragment : ((androidx.fragment.app.FragmentActivity) activity.get()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
        }
        return null;
    }

    @Test
    public void freshInstallOnboardsThenOpensTheLink() throws Exception {
        Intent welcome = dispatch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/a")));
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        ActivityController<WelcomeActivity> activity = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup();

        // The intro runs to its end once the engine has started; that accepts the EULA and the
        // consent screen follows.
        runUntil(() -> shown(activity, ConsentFragment.class) != null);
        assertTrue(app.getSettingsManager().isEulaAccepted());
        assertEquals(null, shown(activity, StartLoadingFragment.class));
        ConsentFragment consent = shown(activity, ConsentFragment.class);
        assertEquals("Allow", consent.binding.allowButton.getText().toString());

        consent.binding.allowButton.performClick();
        runUntil(() -> activity.get().isFinishing());
        assertEquals(0, app.getPushStorage().pendingConsents());
        Intent browser = shadowOf(app).getNextStartedActivity();
        while (browser != null && !BrowserActivity.class.getName().equals(browser.getComponent().getClassName())) {
            browser = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(browser);
        assertEquals("https://example.com/a", browser.getDataString());
    }

    @Test
    public void theConsentScreensCustomizeConfirmsTheChoiceInItsWord() throws Exception {
        Intent welcome = dispatch(new Intent(Intent.ACTION_MAIN));
        ActivityController<WelcomeActivity> activity = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup();
        runUntil(() -> shown(activity, ConsentFragment.class) != null);
        com.opera.android.BrowserUser.tap(shown(activity, ConsentFragment.class).getView().findViewById(R.id.customize_button));
        runUntil(() -> shown(activity, unnamed.CustomizeConsentFragment.class) != null);
        android.widget.TextView confirm = shown(activity, unnamed.CustomizeConsentFragment.class).getView().findViewById(R.id.confirm_button);
        assertEquals("Confirm", confirm.getText().toString());
        com.opera.android.BrowserUser.tap(confirm);
        runUntil(() -> activity.get().isFinishing());
    }

    @Test
    public void backFromCustomizeShowsTheConsentScreenAgain() throws Exception {
        Intent welcome = dispatch(new Intent(Intent.ACTION_MAIN));
        ActivityController<WelcomeActivity> activity = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup();
        runUntil(() -> shown(activity, ConsentFragment.class) != null);
        com.opera.android.BrowserUser.tap(shown(activity, ConsentFragment.class).getView().findViewById(R.id.customize_button));
        runUntil(() -> shown(activity, unnamed.CustomizeConsentFragment.class) != null);

        activity.get().onBackPressed();
        runUntil(() -> shown(activity, unnamed.CustomizeConsentFragment.class) == null);
        ConsentFragment consent = shown(activity, ConsentFragment.class);
        assertNotNull(consent);
        assertTrue(consent.getView().isShown());
        assertEquals("Allow", consent.binding.allowButton.getText().toString());
    }

    @Test
    public void leavingTheIntroKeepsTheSetUpGoingUntilTheEngineIsReady() throws Exception {
        Intent welcome = dispatch(new Intent(Intent.ACTION_MAIN));
        ActivityController<WelcomeActivity> activity = Robolectric.buildActivity(WelcomeActivity.class, welcome).create().start();
        runUntil(() -> LibraryBootstrap.bootState == 3);
        // Left before the intro handed on: the EULA is not accepted, so the set-up goes on in the service.
        activity.stop();
        // (The engine's start may have started other services first, e.g. the downloads' on the app start broadcast.)
        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !InitialStartupService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull(started);
        assertEquals(InitialStartupService.class.getName(), started.getComponent().getClassName());

        ServiceController<InitialStartupService> service = Robolectric.buildService(InitialStartupService.class, started).create().startCommand(0, 1);
        runUntil(() -> shadowOf(service.get()).isStoppedBySelf());
        NotificationManager notifications = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(R.id.startup_request_complete_notification));
    }

    @Test
    public void updatedInstallTriesThePushedContentFirst() throws Exception {
        app.getSettingsManager().setIntSetting(1, "eula_accepted.gdpr");

        Intent welcome = dispatch(new Intent(Intent.ACTION_MAIN));
        ActivityController<WelcomeActivity> activity = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup();

        // No pushed content server answers here: the update fails and the onboarding goes on without it.
        runUntil(() -> shown(activity, PushedContentFetchFragment.class) == null);
        assertEquals(1, app.getPushStorage().preferences.get().getInt("pushed.sequence", 0));
    }
}
