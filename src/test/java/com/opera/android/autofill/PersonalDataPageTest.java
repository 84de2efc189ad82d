package com.opera.android.autofill;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void aSavedAddressOpensItsEditorWhichSavesAChange() {
        BrowserActivity activity = user.start();
        activity.getService(unnamed.DnsProvider.class).openPersonalData();
        ShadowLooper.idleMainLooper();
        BrowserUser.tap(AutofillPagesTest.find(activity, unnamed.PersonalDataSettingsFragment.class).getBinding().settingsAddresses);
        unnamed.AddressesSettingsFragment page = user.shown(unnamed.AddressesSettingsFragment.class);
        BrowserUser.tap(BrowserUser.withText(page.getView(), "Add address"));
        View editor = user.shown(unnamed.AutofillAddressSaver.class).getView();
        user.draw();
        ((TextInputLayout) AutofillPagesTest.find(editor, "Name", true)).getEditText().setText("Per Olsen");
        ((TextInputLayout) AutofillPagesTest.find(editor, "Street address", true)).getEditText().setText("Storgata 1");
        BrowserUser.tap(BrowserUser.withText(editor, "Save"));
        user.draw();
        // A tap on the saved address opens its editor with its details; a changed name, saved, is listed.
        BrowserUser.tap(BrowserUser.withText(page.getView(), "Per Olsen"));
        editor = user.shown(unnamed.AddressEditorRequest.class).getView();
        user.draw();
        TextInputLayout name = (TextInputLayout) AutofillPagesTest.find(editor, "Name", true);
        assertEquals("Per Olsen", name.getEditText().getText().toString());
        name.getEditText().setText("Per Hansen");
        BrowserUser.tap(BrowserUser.withText(editor, "Save"));
        user.draw();
        assertNotNull(BrowserUser.withText(page.getView(), "Per Hansen"));
        assertNotNull(BrowserUser.withText(page.getView(), "Storgata 1"));
        assertNull(BrowserUser.withText(page.getView(), "Per Olsen"));
        for (Address address : page.getViewModel().addresses.get()) page.getViewModel().addresses.remove(address.getGuid());
    }

    @Test
    public void aSavedContactInfoIsNotAnAddress() {
        BrowserActivity activity = user.start();
        activity.getService(unnamed.DnsProvider.class).openPersonalData();
        ShadowLooper.idleMainLooper();
        unnamed.PersonalDataSettingsFragment page = AutofillPagesTest.find(activity, unnamed.PersonalDataSettingsFragment.class);
        user.draw();
        CharSequence addresses = ((android.widget.TextView) page.getBinding().settingsAddresses.binding.statusView).getText().toString();
        BrowserUser.tap(page.getBinding().settingsContactInfo);
        unnamed.AddressSettingsFragment contacts = user.shown(unnamed.AddressSettingsFragment.class);
        BrowserUser.tap(BrowserUser.withText(contacts.getView(), "Add contact info"));
        View editor = user.shown(unnamed.AddDetailsFragment.class).getView();
        ((TextInputLayout) editor.findViewById(R.id.name_layout)).getEditText().setText("Liv Contact");
        BrowserUser.tap(BrowserUser.withText(editor, "Save"));
        assertNotNull(BrowserUser.withText(contacts.getView(), "Liv Contact"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        user.draw();
        // The personal data page's address count is as it was, and the addresses page does not list it.
        assertEquals(addresses, ((android.widget.TextView) page.getBinding().settingsAddresses.binding.statusView).getText().toString());
        BrowserUser.tap(page.getBinding().settingsAddresses);
        user.draw();
        assertNull(BrowserUser.withText(user.shown(unnamed.AddressesSettingsFragment.class).getView(), "Liv Contact"));
        contacts.deleteItem(contacts.adapter.items.get(contacts.adapter.items.size() - 1).getGuid());
    }

    @Test
    public void aSavedCardOpensItsEditorWhichSavesAChangeAndRemovesIt() {
        BrowserActivity activity = user.start();
        // A card saved before (the payment sheet saves one the same way).
        new unnamed.AddCreditCardTask(new CreditCard("", "Eva Berg", "", "12", "2030", "", 0, ""), "378282246310005", null).run();
        activity.getService(unnamed.DnsProvider.class).openPersonalData();
        ShadowLooper.idleMainLooper();
        BrowserUser.tap(AutofillPagesTest.find(activity, unnamed.PersonalDataSettingsFragment.class).getBinding().settingsCards);
        unnamed.CardsSettingsFragment page = user.shown(unnamed.CardsSettingsFragment.class);
        user.draw();
        // A tap on the saved card asks the user to unlock, then opens its editor; a changed name, saved, is kept.
        BrowserUser.tap(BrowserUser.withText(page.getView(), "\u2022\u2022\u2022\u2022 0005"));
        org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        com.opera.android.settings.EditCardSettingsFragment editor = user.shown(com.opera.android.settings.EditCardSettingsFragment.class);
        user.draw();
        assertEquals("Eva Berg", editor.views.nameLayout.getEditText().getText().toString());
        editor.views.nameLayout.getEditText().setText("Eva Lund");
        BrowserUser.tap(BrowserUser.withText(editor.getView(), "Save"));
        user.draw();
        BrowserUser.tap(BrowserUser.withText(page.getView(), "\u2022\u2022\u2022\u2022 0005"));
        org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        editor = user.shown(com.opera.android.settings.EditCardSettingsFragment.class);
        user.draw();
        assertEquals("Eva Lund", editor.views.nameLayout.getEditText().getText().toString());
        // Its editor's Remove takes it off the list (the page's undo bar can bring it back).
        BrowserUser.tap(activity.findViewById(R.id.remove_card));
        user.draw();
        assertNull(BrowserUser.withText(page.getView(), "\u2022\u2022\u2022\u2022 0005"));
        AutofillManager autofill = new AutofillManager();
        autofill.getCreditCards(cards -> cards.forEach(card -> autofill.removeCreditCard(card.getGuid())));
    }
}
