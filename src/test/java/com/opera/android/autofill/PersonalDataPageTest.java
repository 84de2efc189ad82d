package com.opera.android.autofill;

import static org.junit.Assert.assertNotNull;

import com.browser.operb.R;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataPageTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void personalDataPageOpensFromSettingsAndItsAddressesAndContactInfoRowsOpenTheirPages() {
        BrowserActivity activity = user.start();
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
        // Its add row shows its word and opens the contact info editor; the typed contact, saved, is listed.
        BrowserUser.tap(BrowserUser.withText(contacts.getView(), "Add contact info"));
        View editor = user.shown(unnamed.AddDetailsFragment.class).getView();
        user.draw();
        ((TextInputLayout) editor.findViewById(R.id.name_layout)).getEditText().setText("Ola Nordmann");
        ((TextInputLayout) editor.findViewById(R.id.email_layout)).getEditText().setText("ola@example.com");
        ((TextInputLayout) editor.findViewById(R.id.phone_layout)).getEditText().setText("+4712345678");
        BrowserUser.tap(BrowserUser.withText(editor, "Save"));
        assertNotNull(BrowserUser.withText(contacts.getView(), "Ola Nordmann"));
        assertNotNull(BrowserUser.withText(contacts.getView(), "ola@example.com, +4712345678"));
        contacts.deleteItem(contacts.adapter.items.get(contacts.adapter.items.size() - 1).getGuid());
    }
}
