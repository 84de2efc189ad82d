package com.opera.android.autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AddCreditCardFragment;
import unnamed.AutofillAddressSaver;
import unnamed.PersonalDataSettingsFragment;

/**
 * From the personal data page: adding an address shows the address's fields, and adding a card
 * shows the card editor, which refuses a card number that fails the check and saves one that
 * passes it: the cards page lists it. The browser's bottom bar hides while the editor is shown
 * and is back once it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressAndCardEditorsTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void addressEditorShowsItsFieldsAndCardEditorChecksTheNumber() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        activity.getService(unnamed.DnsProvider.class).openPersonalData();
        ShadowLooper.idleMainLooper();
        PersonalDataSettingsFragment personalData = AutofillPagesTest.find(activity, PersonalDataSettingsFragment.class);

        personalData.getBinding().settingsAddresses.performClick();
        ShadowLooper.idleMainLooper();
        AutofillPagesTest.find(activity, unnamed.AddressesSettingsFragment.class).getBinding5().addButton.view.performClick();
        ShadowLooper.idleMainLooper();
        AutofillAddressSaver addressEditor = AutofillPagesTest.find(activity, AutofillAddressSaver.class);
        List<String> labels = new ArrayList<>();
        for (AddressEditorManager.AddressComponent field : addressEditor.fieldAdapter.fields) {
            labels.add(field.label);
        }
        assertEquals(List.of("Country or region", "Name", "Street address", "City", "Postal code"), labels);
        // The phone, email and required-field rows follow.
        assertEquals(labels.size() + 3, addressEditor.fieldAdapter.getItemCount());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        personalData.getBinding().settingsCards.performClick();
        ShadowLooper.idleMainLooper();
        AutofillPagesTest.find(activity, unnamed.CardsSettingsFragment.class).getBinding7().header.view.performClick();
        ShadowLooper.idleMainLooper();
        AddCreditCardFragment cardEditor = AutofillPagesTest.find(activity, AddCreditCardFragment.class);
        assertNotNull(cardEditor.views.month);
        assertEquals(android.view.View.GONE, activity.bottomBar.getVisibility());
        cardEditor.views.numberLayout.getEditText().setText("4111 1111 1111 1112");
        cardEditor.footerBinding.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(com.browser.operb.R.string.autofill_card_number_invalid_error),
                String.valueOf(cardEditor.views.numberLayout.getError()));
        cardEditor.views.nameLayout.getEditText().setText("Ann Lee");
        cardEditor.views.numberLayout.getEditText().setText("4111 1111 1111 1111");
        cardEditor.footerBinding.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(cardEditor.views.numberLayout.getError());
        // Saved, the card is on the cards page.
        CreditCard saved = (CreditCard) ((unnamed.CreditCardsState.Loaded) AutofillPagesTest.find(activity,
                unnamed.CardsSettingsFragment.class).getViewModel().cardsLive.getValue().cards).creditCards.get(0);
        assertEquals("Ann Lee", saved.name);
        assertEquals("\u2022\u2022\u2022\u2022 1111", saved.label);
        // The editor gone, the browser's bottom bar is back.
        assertEquals(android.view.View.VISIBLE, activity.bottomBar.getVisibility());
        activity.autofillData().autofillManager.removeCreditCard(saved.getGuid());
        controller.destroy();
    }

    /** The address editor's postal code, left alone on the last fields' row, takes the whole row, as the name does. */
    @Test
    public void addressEditorsPostalCodeAloneOnItsRowTakesTheWholeRow() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        activity.getService(unnamed.DnsProvider.class).openPersonalData();
        ShadowLooper.idleMainLooper();
        AutofillPagesTest.find(activity, PersonalDataSettingsFragment.class).getBinding().settingsAddresses.performClick();
        ShadowLooper.idleMainLooper();
        AutofillPagesTest.find(activity, unnamed.AddressesSettingsFragment.class).getBinding5().addButton.view.performClick();
        ShadowLooper.idleMainLooper();
        android.view.View root = activity.getWindow().getDecorView();
        assertEquals(AutofillPagesTest.find(root, "Name", true).getWidth(),
                AutofillPagesTest.find(root, "Postal code", true).getWidth());
        controller.destroy();
    }
}
