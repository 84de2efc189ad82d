package com.opera.android.account.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.FragmentRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AccountOnboardingFragment;

/**
 * The account onboarding page's "Finish setup" opens the finish setup page; with no account (the
 * sign-in stand-in has none) no PUN account is left to finish, so the page closes at once with OK.
 * Nothing in the app opens the onboarding page yet: the test opens it by its class.
 */
@RunWith(RobolectricTestRunner.class)
public class FinishAccountSetupTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void finishSetupButtonOpensTheFinishSetupPage() {
        BrowserActivity activity = user.start();
        FragmentRequest.forClass(AccountOnboardingFragment.class).show(activity);
        ShadowLooper.idleMainLooper();
        Fragment page = user.shown(AccountOnboardingFragment.class);
        assertEquals(activity.getString(R.string.accounts_finish_setup_button),
                ((android.widget.TextView) page.getView().findViewById(R.id.primary_button)).getText().toString());
        page.getView().findViewById(R.id.primary_button).performClick();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishAccountSetupAuthActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<FinishAccountSetupAuthActivity> setup = Robolectric.buildActivity(FinishAccountSetupAuthActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(setup.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setup.get()).getResultCode());
    }
}
