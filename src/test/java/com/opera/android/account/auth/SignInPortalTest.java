package com.opera.android.account.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.mainmenu.MainMenuBottomSheetFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SyncSettingsFragment;

/**
 * Signing in from the sync page: turning sync on without an account offers to log in, which opens the
 * account portal for signing in. The portal's pages are on the account server, whose address the engine
 * gives (none here: no setting of the app names it), so the portal has no page to load and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInPortalTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void syncSwitchOffersLogInWhichStartsTheSignInPortal() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        activity.toolbarActions.openMainMenu(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        find(activity, MainMenuBottomSheetFragment.class).getView().findViewById(R.id.header_card).performClick();
        ShadowLooper.idleMainLooper();
        SyncSettingsFragment page = find(activity, SyncSettingsFragment.class);
        page.syncSwitch.performClick();
        ShadowLooper.idleMainLooper();
        // No account: the switch stays off and a sheet offers to connect, log in or create an account.
        assertFalse(page.syncSwitch.isChecked());
        ViewGroup options = ShadowDialog.getLatestDialog().findViewById(R.id.options_container);
        ((View) findText(options, "Log in").getParent()).performClick();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OperaAuthPortalActivity.class.getName(), started.getComponent().getClassName());
        OperaAuthPortalActivity portal = Robolectric.buildActivity(OperaAuthPortalActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, portal.mode);
        assertEquals("/sign-in?service=ofa&get_opera_access_token=1", portal.getAuthUrl().toString());
        assertTrue(portal.isFinishing());
    }

    private static TextView findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return (TextView) child;
            if (child instanceof ViewGroup) {
                TextView found = findText((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends Fragment> T find(BrowserActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }
}
