package com.opera.android.account.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.melritra.FacebookActivity;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AuthRequestHelper;
import unnamed.CallbackDispatcher5;
import unnamed.FacebookLoginHandler;
import unnamed.SyncSettingsFragment;

/**
 * Signing in from the sync page: turning sync on without an account offers to log in, which opens the
 * account portal for signing in. The portal's pages are on the account server, whose address the engine
 * gives (none here: no setting of the app names it), so the portal has no page to load and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInPortalTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void syncSwitchOffersLogInWhichStartsTheSignInPortal() {
        BrowserActivity activity = user.start();
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.header_card));
        SyncSettingsFragment page = user.shown(SyncSettingsFragment.class);
        page.syncSwitch.performClick();
        ShadowLooper.idleMainLooper();
        // No account: the switch stays off and a sheet offers to connect, log in or create an account.
        assertFalse(page.syncSwitch.isChecked());
        ViewGroup options = ShadowDialog.getLatestDialog().findViewById(R.id.options_container);
        BrowserUser.tap(BrowserUser.withText(options, "Log in"));
        // The sheet closes once an option is picked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OperaAuthPortalActivity.class.getName(), started.getComponent().getClassName());
        OperaAuthPortalActivity portal = Robolectric.buildActivity(OperaAuthPortalActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, portal.mode);
        assertEquals("/sign-in?service=ofa&get_opera_access_token=1", portal.getAuthUrl().toString());
        assertTrue(portal.isFinishing());
    }

    /**
     * Logging in with Facebook from the portal (its social-login page, which the engine's account server
     * would show; none here) opens the Facebook sign-in screen.
     */
    @Test
    public void facebookLogInOpensTheFacebookSignIn() {
        user.start();
        OperaAuthPortalActivity portal = Robolectric.buildActivity(OperaAuthPortalActivity.class,
                new Intent().putExtra("SIGN_IN", true)).setup().get();
        shadowOf(portal.getPackageManager()).addActivityIfNotPresent(new ComponentName(portal, FacebookActivity.class));
        new FacebookLoginHandler(new AuthRequestHelper(portal.getAccountManager(), portal, new CallbackDispatcher5(portal, 0))).start();
        assertEquals(FacebookActivity.class.getName(), shadowOf(portal).getNextStartedActivity().getComponent().getClassName());
    }
}
