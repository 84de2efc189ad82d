package com.opera.android.account.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
import org.robolectric.shadows.ShadowLooper;

import unnamed.EditProfileResultHandler;

/**
 * The main menu header's profile (no account: the guest header) asks for the edit profile page,
 * which runs up to the sign-in (the stand-in has no account) and closes with no account server to load from.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileFromMainMenuTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void headerProfileOpensTheEditProfilePage() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        activity.toolbarActions.openMainMenu(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        Fragment menu = find(activity, MainMenuBottomSheetFragment.class);
        assertEquals(activity.getString(R.string.sync_title_guest),
                ((android.widget.TextView) menu.getView().findViewById(R.id.account_title)).getText().toString());
        menu.getView().findViewById(R.id.profile).findViewById(R.id.container).performClick();
        ShadowLooper.idleMainLooper();

        find(activity, EditProfileResultHandler.class);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditProfileAuthActivity.class.getName(), started.getComponent().getClassName());
        EditProfileAuthActivity page = Robolectric.buildActivity(EditProfileAuthActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        // The page runs up to the sign-in, then closes: there is no account server to load its page from.
        assertTrue(page.signedIn);
        assertTrue(page.isFinishing());
    }

    private static <T extends Fragment> T find(BrowserActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }
}
