package com.opera.android.autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.browser.BrowserTab;
import com.opera.android.settings.NeverSavedPasswordsFragment;

import J.N;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.FilterItem;
import unnamed.PasswordsSettingsFragment;
import unnamed.PersonalDataSettingsFragment;
import unnamed.SettingsNewFragment;

/**
 * A password saved from a page's login form (the save prompt's Save) is listed on the passwords page (settings,
 * personal data, passwords, after the device's authentication); its never-saved row opens that list.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedPasswordsPageTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void savedPasswordIsListedAndTheNeverSavedRowOpensItsPage() {
        PasswordsSettingsFragment page = passwordsPageAfterSaving("https://login.example.com/", "ann", "s3cret");
        assertEquals(View.VISIBLE, page.getBinding().settingPasswordsRecyclerView.getVisibility());
        FilterItem saved = page.getAdapter().items.get(page.getAdapter().items.size() - 1);
        assertEquals("ann", saved.subtitle);
        assertEquals("s3cret", saved.password);
        user.draw();
        // The rows show their words.
        assertNotNull(BrowserUser.withText(page.getView(), "Save passwords"));
        assertNotNull(BrowserUser.withText(page.getView(), "Automatic sign-in"));
        assertNotNull(BrowserUser.withText(page.getView(), "Saved passwords"));

        BrowserUser.tap(BrowserUser.withText(page.getView(), "Excluded sites"));
        assertNotNull(user.shown(NeverSavedPasswordsFragment.class).getView());
        page.getViewModel().passwordStore.removeItem(saved);
    }
    @Test
    public void aSavedPasswordsRowOpensItsPageWithItsSiteAndUser() {
        PasswordsSettingsFragment page = passwordsPageAfterSaving("https://mail.example.org/", "bo", "pa55");
        user.draw();

        // Its row names the site and the user; a tap opens its page (it was deleted on the tap), which shows them.
        assertNotNull(BrowserUser.withText(page.getView(), "mail.example.org"));
        BrowserUser.tap(BrowserUser.withText(page.getView(), "bo"));
        View info = user.shown(com.opera.android.settings.PasswordInfoFragment.class).getView();
        user.draw();
        assertNotNull(BrowserUser.withText(info, "Site"));
        assertNotNull(BrowserUser.withText(info, "mail.example.org"));
        assertNotNull(BrowserUser.withText(info, "Username"));
        assertNotNull(BrowserUser.withText(info, "bo"));
        FilterItem saved = null;
        for (FilterItem item : page.getViewModel().passwordStore.getSelectedItems()) if ("bo".equals(item.subtitle)) saved = item;
        assertNotNull(saved);
        page.getViewModel().passwordStore.removeItem(saved);
    }
    @Test
    public void aSavedPasswordEditedOnItsPageIsListedWithTheNewUserName() {
        // The page offers Edit behind the device's lock.
        org.robolectric.shadows.ShadowKeyguardManager keyguard = org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.app.KeyguardManager.class));
        keyguard.setIsDeviceSecure(true);
        try {
            PasswordsSettingsFragment page = passwordsPageAfterSaving("https://shop.example.net/", "cy", "pw0");
            BrowserActivity activity = (BrowserActivity) page.requireActivity();
            user.draw();
            BrowserUser.tap(BrowserUser.withText(page.getView(), "cy"));
            user.draw();
            BrowserUser.tap(BrowserUser.withText(user.shown(com.opera.android.settings.PasswordInfoFragment.class).getView(), "Edit"));
            View editor = user.shown(com.opera.android.settings.EditPasswordFragment.class).getView();
            user.draw();
            ((android.widget.EditText) editor.findViewById(R.id.username_edit_text)).setText("cyd");
            ((android.widget.EditText) editor.findViewById(R.id.password_edit_text)).setText("pw1");
            BrowserUser.tap(BrowserUser.withText(editor, "Save"));
            // Saved, the editor closes; back on the passwords page, the password has the new user name.
            activity.getOnBackPressedDispatcher().onBackPressed();
            ShadowLooper.idleMainLooper();
            user.draw();
            assertNotNull(BrowserUser.withText(page.getView(), "cyd"));
            assertNull(BrowserUser.withText(page.getView(), "cy"));
            for (FilterItem item : page.getViewModel().passwordStore.getSelectedItems()) {
                if ("cyd".equals(item.subtitle)) {
                    assertEquals("pw1", item.password);
                    page.getViewModel().passwordStore.removeItem(item);
                    break;
                }
            }
        } finally {
            keyguard.setIsDeviceSecure(false);
        }
    }

    /** Saves a password from the site's login form (the save prompt's Save), then opens the passwords page. */
    private PasswordsSettingsFragment passwordsPageAfterSaving(String site, String name, String password) {
        BrowserActivity activity = user.start();
        BrowserTab tab = user.type(site);
        // The page's login form is sent (the engine's part): the save prompt asks the user, who taps Save.
        N.nativeLoginFormSubmitted(tab.getContent(), site, name, password);
        ShadowLooper.idleMainLooper();
        BrowserUser.tap(BrowserUser.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save"));
        // The settings root, as the main menu's settings action opens it.
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        BrowserUser.tap(user.shown(SettingsNewFragment.class).getView().findViewById(R.id.settings_personal_data));
        BrowserUser.tap(user.shown(PersonalDataSettingsFragment.class).getBinding().settingsPasswords);
        return user.shown(PasswordsSettingsFragment.class);
    }
}
