package com.opera.android.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import J.N;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.CreditCard;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.payments.ui.PaymentRequestFragment;
import com.opera.android.browser.payments.ui.PaymentSheet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AddCreditCardFragment;

/**
 * A new user's card added from a page's payment request sheet (its network is the number's), its billing address one
 * with a phone number (saved unlabelled, as Settings saves it; its billing row shows its label): the sheet lists and
 * selects it, the user pays with its CVC, the page gets the response and completes, and the sheet closes; a second,
 * amex-only request's Add card refuses a discover card, and its sheet closes with its close button.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentRequestTest {
    @Rule public final BrowserUser user = new BrowserUser();

    private PaymentSheet requestPayment(BrowserTab tab, long request, int network) {
        N.requestPayment(tab.getContent().getWebContents(), request, new int[] {network});
        ShadowLooper.idleMainLooper();
        user.draw();
        return user.shown(PaymentRequestFragment.class).paymentSheet;
    }

    @Test
    public void aPagesPaymentRequestIsPaidWithANewCardAndItsCvcAndAnotherIsClosed() {
        BrowserActivity activity = user.start();
        AutofillManager autofill = activity.autofillData().autofillManager;
        String[] billing = new String[1];
        autofill.saveAddress(new Address("", "Ada Lovelace", "", "1 Main St", "", "London", "", "N1 1AA", "", "GB",
                "020 7946 0018", "", "", "", false), guid -> billing[0] = guid);
        BrowserTab tab = user.type("https://shop.example.com/checkout");
        long request = N.newPageRequest();
        PaymentSheet sheet = requestPayment(tab, request, 7);
        // The sheet's payment method Add: the card, with the saved address (complete with its phone number) as billing.
        BrowserUser.tap(sheet.cardSection.button);
        AddCreditCardFragment editor = user.shown(AddCreditCardFragment.class);
        editor.views.nameLayout.getEditText().setText("Ada Lovelace");
        editor.views.numberLayout.getEditText().setText("4111 1111 1111 1111");
        editor.yearSpinner.dropdown.showDropDown();
        user.pick(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 3));
        editor.billingSpinner.dropdown.showDropDown();
        user.pick("Ada Lovelace, 1 Main St");
        BrowserUser.tap(editor.footerBinding.positiveButton);
        assertEquals(billing[0], sheet.cardSection.findCard(sheet.cardSection.selection.selectedValue).getBillingAddressId());
        assertTrue(sheet.positiveButton.isEnabled());

        BrowserUser.tap(sheet.positiveButton);
        AlertDialog cvc = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) cvc.findViewById(R.id.cvc_input)).setText("123");
        BrowserUser.tap(cvc.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNotNull(N.pageAnswer(request, "sendItem"));
        ShadowLooper.idleMainLooper();
        assertEquals(true, N.pageAnswer(request, "sendVoid"));
        assertNull(activity.findViewById(R.id.sheet));

        long second = N.newPageRequest();
        PaymentSheet amexOnly = requestPayment(tab, second, 0);
        BrowserUser.tap(amexOnly.cardSection.button);
        editor = user.shown(AddCreditCardFragment.class);
        editor.views.numberLayout.getEditText().setText("6011 1111 1111 1117");
        BrowserUser.tap(editor.footerBinding.positiveButton);
        assertNotNull(editor.views.numberLayout.getError());
        BrowserUser.tap(editor.footerBinding.negativeButton);
        BrowserUser.tap(amexOnly.findViewById(R.id.close_button));
        assertEquals(1, N.pageAnswer(second, "onError"));
        assertNull(activity.findViewById(R.id.sheet));

        List<CreditCard> cards = new ArrayList<>();
        autofill.getCreditCards(cards::addAll);
        for (CreditCard card : cards) if (billing[0].equals(card.getBillingAddressId())) autofill.removeCreditCard(card.getGuid());
        autofill.removeAddress(billing[0]);
    }
}
