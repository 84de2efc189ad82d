package com.opera.android.autofill;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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

    @Test
    public void aSavedContactInfoOpensItsEditorWhichSavesAChangeAndRemovesIt() {
        BrowserActivity activity = user.start();
        activity.getService(unnamed.DnsProvider.class).openPersonalData();
        ShadowLooper.idleMainLooper();
        BrowserUser.tap(AutofillPagesTest.find(activity, unnamed.PersonalDataSettingsFragment.class).getBinding().settingsContactInfo);
        View list = user.shown(unnamed.AddressSettingsFragment.class).getView();
        BrowserUser.tap(BrowserUser.withText(list, "Add contact info"));
        View editor = user.shown(unnamed.AddDetailsFragment.class).getView();
        ((TextInputLayout) editor.findViewById(R.id.name_layout)).getEditText().setText("Kari Nordmann");
        BrowserUser.tap(BrowserUser.withText(editor, "Save"));
        // A tap on the saved entry opens its editor with its details; a changed name, saved, is listed.
        BrowserUser.tap(BrowserUser.withText(list, "Kari Nordmann"));
        editor = user.shown(unnamed.AutofillEditor.class).getView();
        user.draw();
        ((TextInputLayout) editor.findViewById(R.id.name_layout)).getEditText().setText("Kari Hansen");
        BrowserUser.tap(BrowserUser.withText(editor, "Save"));
        assertNotNull(BrowserUser.withText(list, "Kari Hansen"));
        assertNull(BrowserUser.withText(list, "Kari Nordmann"));
        // Its editor's Remove takes it off the list.
        BrowserUser.tap(BrowserUser.withText(list, "Kari Hansen"));
        editor = user.shown(unnamed.AutofillEditor.class).getView();
        user.draw();
        BrowserUser.tap(editor.findViewById(R.id.remove_contact));
        assertNull(BrowserUser.withText(list, "Kari Hansen"));
    }
}
