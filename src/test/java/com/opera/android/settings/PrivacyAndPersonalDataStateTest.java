package com.opera.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;
import com.opera.android.autofill.Address;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PersonalDataSettingsFragment;
import unnamed.PrivacySettingsBinding;
import unnamed.SecureDnsSettingsFragment;
import unnamed.SecuritySettingsFragment;

/** The settings root's privacy and security and personal data pages show their state. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAndPersonalDataStateTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    private ActivityController<BrowserActivity> controller;
    private BrowserActivity activity;

    /** Opens the root page as the main menu's Settings button does and taps the row. */
    private Fragment openRow(int rowId) {
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        activity = controller.get();
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        topPage().getView().findViewById(rowId).performClick();
        ShadowLooper.idleMainLooper();
        return topPage();
    }

    private Fragment topPage() {
        java.util.List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    @Test
    public void privacyPageShowsTheStoredStateAndItsSwitchesStoreTheirs() {
        SecuritySettingsFragment page = (SecuritySettingsFragment) openRow(R.id.settings_privacy_security);
        PrivacySettingsBinding binding = page.getBinding();
        String shown = SettingsSearchAndTitlesTest.texts(binding.root);
        assertTrue(shown, shown.contains("Block pop-ups|") && shown.contains("Cookies|Allow cookies|")
                && shown.contains("Secure DNS|Off|") && shown.contains("Block ads|Off|"));
        // Cleared on exit by default: history and the cache.
        assertTrue(shown, shown.contains("Clear data on exit|Browsing history, cache|"));
        SettingsManager settings = OperaApplication.fromContext(activity).getSettingsManager();
        assertTrue(settings.getBooleanPref("block_popups"));
        assertTrue(binding.settingsBlockPopups.isChecked());
        binding.settingsBlockPopups.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(settings.getBooleanPref("block_popups"));
        // Play services, which safe browsing checks run on, are missing here: its row is hidden.
        // Its switch, clicked as its row would be, stores the choice.
        assertEquals(View.GONE, binding.settingsSafeBrowsing.getVisibility());
        binding.settingsSafeBrowsing.performClick();
        assertEquals(binding.settingsSafeBrowsing.isChecked(), settings.getBooleanPref("safe_browsing_enabled"));
    }

    @Test
    public void privacyPagesSecureDnsRowOpensTheSecureDnsPage() {
        SecuritySettingsFragment page = (SecuritySettingsFragment) openRow(R.id.settings_privacy_security);
        page.getBinding().settingsSecureDns.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(topPage() instanceof SecureDnsSettingsFragment);
    }

    @Test
    public void dataCollectionPagesSwitchesShowTheirWords() {
        SecuritySettingsFragment page = (SecuritySettingsFragment) openRow(R.id.settings_privacy_security);
        page.getView().findViewById(R.id.settings_data_collection).performClick();
        ShadowLooper.idleMainLooper();
        String shown = SettingsSearchAndTitlesTest.texts(topPage().getView());
        assertTrue(shown, shown.contains("Usage statistics|") && shown.contains("Location|")
                && shown.contains("Personalized news|") && shown.contains("News topics|")
                && shown.contains("General interests|") && shown.contains("Personalized ads|"));
    }

    @Test
    public void personalDataPageShowsTheSignInHeaderAndTheSavedCounts() throws Exception {
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        activity = controller.get();
        String[] saved = new String[1];
        activity.autofillData().autofillManager.saveAddress(
                new Address("", "Ann Lee", "", "1 Main St", "", "Oslo", "", "0150", "", "NO", "", "", "", "", false), guid -> saved[0] = guid);
        controller.destroy();
        PersonalDataSettingsFragment page = (PersonalDataSettingsFragment) openRow(R.id.settings_personal_data);
        String shown = SettingsSearchAndTitlesTest.texts(page.getBinding().root);
        long deadline = System.currentTimeMillis() + 10000;
        while (!shown.contains("Addresses|1 saved|") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            shown = SettingsSearchAndTitlesTest.texts(page.getBinding().root);
        }
        assertTrue(shown, shown.startsWith("Sign in|"));
        assertTrue(shown, shown.contains("Sync and backup|Sync and backup|") && shown.contains("Passwords|0 saved|")
                && shown.contains("Addresses|1 saved|") && shown.contains("Payment methods|0 saved|"));
        activity.autofillData().autofillManager.removeAddress(saved[0]);
    }
}
