package com.opera.android.account.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * account portal on its sign-in page (the account server's address is the process command line's "accounts-server" switch).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInPortalTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void syncSwitchOffersLogInWhichOpensThePortalsSignInPage() {
        // The account server's address, as the process command line gives it.
        unnamed.CommandLine.getInstance().appendSwitchWithValue("accounts-server", "https://accounts.example/");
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
        assertFalse(portal.isFinishing());
        assertEquals(1, portal.mode);
        assertEquals(activity.getString(R.string.accounts_sign_in_title), portal.getTitle().toString());
        assertEquals("https://accounts.example/sign-in?service=ofa&get_opera_access_token=1",
                portal.getContents().l0().g());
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
