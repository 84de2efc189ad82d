package com.opera.android.autofill;

import static org.junit.Assert.assertNotNull;

import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataPageTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void personalDataPageOpensFromSettingsAndItsAddressesAndContactInfoRowsOpenTheirPages() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        // As the settings page's personal data row asks the settings actions.
        activity.getService(unnamed.DnsProvider.class).openPersonalData();
        ShadowLooper.idleMainLooper();
        unnamed.PersonalDataSettingsFragment page = AutofillPagesTest.find(activity, unnamed.PersonalDataSettingsFragment.class);
        page.getBinding().settingsAddresses.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(AutofillPagesTest.find(activity, unnamed.AddressesSettingsFragment.class).getView());
        // Back on the personal data page, Contact info opens the contact info list (it opened the addresses page).
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        com.opera.android.BrowserUser.tap(page.getBinding().settingsContactInfo);
        unnamed.AddressSettingsFragment contacts = AutofillPagesTest.find(activity, unnamed.AddressSettingsFragment.class);
        assertNotNull(com.opera.android.BrowserUser.withText(contacts.getView(), "Contact info"));
        // Its add row shows its word.
        assertNotNull(com.opera.android.BrowserUser.withText(contacts.getView(), "Add contact info"));
        controller.destroy();
    }
}
