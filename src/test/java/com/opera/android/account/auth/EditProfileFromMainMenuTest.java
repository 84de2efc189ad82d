package com.opera.android.account.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EditProfileResultHandler;

/**
 * The main menu header's profile (no account: the guest header) asks for the edit profile page,
 * which runs up to the sign-in (the stand-in has no account) and closes with no account server to load from.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileFromMainMenuTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void headerProfileOpensTheEditProfilePage() {
        BrowserActivity activity = user.start();
        View menu = user.openMainMenu();
        assertEquals(activity.getString(R.string.sync_title_guest),
                ((android.widget.TextView) menu.findViewById(R.id.account_title)).getText().toString());
        BrowserUser.tap(menu.findViewById(R.id.profile).findViewById(R.id.container));

        user.shown(EditProfileResultHandler.class);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditProfileAuthActivity.class.getName(), started.getComponent().getClassName());
        EditProfileAuthActivity page = Robolectric.buildActivity(EditProfileAuthActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        // The page runs up to the sign-in, then closes: there is no account server to load its page from.
        assertTrue(page.signedIn);
        assertTrue(page.isFinishing());
    }
}
