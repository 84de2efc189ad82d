package com.opera.android.autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.browser.BrowserTab;

import J.N;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.FilterItem;
import unnamed.PasswordsSettingsFragment;

/**
 * A password saved from a page's login form is listed on the passwords page (settings, personal
 * data, passwords, after the device's authentication); its never-saved row opens that list.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedPasswordsPageTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void savedPasswordIsListedAndTheNeverSavedRowOpensItsPage() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        activity.openUrl("https://login.example.com/");
        ShadowLooper.idleMainLooper();
        // The page's login form is sent (the engine's part), and the save prompt's Save answers it.
        long request = N.nativeLoginFormSubmitted(((BrowserTab) activity.getActiveTab()).getContent(),
                "https://login.example.com/", "ann", "s3cret");
        N.M1EqC_CK(request, true);

        activity.getService(unnamed.DnsProvider.class).openPersonalData();
        ShadowLooper.idleMainLooper();
        AutofillPagesTest.find(activity, unnamed.PersonalDataSettingsFragment.class).getBinding().settingsPasswords.performClick();
        ShadowLooper.idleMainLooper();
        PasswordsSettingsFragment page = AutofillPagesTest.find(activity, PasswordsSettingsFragment.class);
        assertEquals(View.VISIBLE, page.getBinding().settingPasswordsRecyclerView.getVisibility());
        FilterItem saved = page.getAdapter().items.get(page.getAdapter().items.size() - 1);
        assertEquals("ann", saved.subtitle);
        assertEquals("s3cret", saved.password);

        page.getBinding().settingPasswordsExcluded.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(AutofillPagesTest.find(activity, com.opera.android.settings.NeverSavedPasswordsFragment.class).getView());
        controller.destroy();
    }
}
