package com.opera.android.autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
        BrowserActivity activity = user.start();
        BrowserTab tab = user.type("https://login.example.com/");
        // The page's login form is sent (the engine's part): the save prompt asks the user, who taps Save.
        N.nativeLoginFormSubmitted(tab.getContent(), "https://login.example.com/", "ann", "s3cret");
        ShadowLooper.idleMainLooper();
        BrowserUser.tap(BrowserUser.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save"));

        // The settings root, as the main menu's settings action opens it.
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        BrowserUser.tap(user.shown(SettingsNewFragment.class).getView().findViewById(R.id.settings_personal_data));
        BrowserUser.tap(user.shown(PersonalDataSettingsFragment.class).getBinding().settingsPasswords);
        PasswordsSettingsFragment page = user.shown(PasswordsSettingsFragment.class);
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
    }
    @Test
    public void aSavedPasswordsRowOpensItsPageWithItsSiteAndUser() {
        BrowserActivity activity = user.start();
        BrowserTab tab = user.type("https://mail.example.org/");
        N.nativeLoginFormSubmitted(tab.getContent(), "https://mail.example.org/", "bo", "pa55");
        ShadowLooper.idleMainLooper();
        BrowserUser.tap(BrowserUser.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save"));
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        BrowserUser.tap(user.shown(SettingsNewFragment.class).getView().findViewById(R.id.settings_personal_data));
        BrowserUser.tap(user.shown(PersonalDataSettingsFragment.class).getBinding().settingsPasswords);
        PasswordsSettingsFragment page = user.shown(PasswordsSettingsFragment.class);
        user.draw();

        // A tap on the saved password opens its page (it was deleted on the tap), which shows its site and user.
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
}
