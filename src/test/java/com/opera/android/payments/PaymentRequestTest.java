package com.opera.android.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import J.N;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.CreditCard;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.payments.ui.PaymentSheet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AddCreditCardTask;
import unnamed.DeepLinkRouter;

/** A page asks for payment: the payment sheet offers the saved card, the user pays with its CVC and the page gets the response. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRequestTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void aPagesPaymentRequestIsPaidWithTheSavedCardAndItsCvc() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // The user's saved card, with its billing address.
        AutofillManager autofill = activity.autofillData().autofillManager;
        String[] billing = new String[1];
        autofill.saveAddress(new Address("", "Ada Lovelace", "", "1 Main St", "", "London", "", "N1 1AA", "", "GB", "", "", "", "", false),
                guid -> billing[0] = guid);
        new AddCreditCardTask(new CreditCard("", "Ada Lovelace", "", "12", "2099", "visa", 0, billing[0]), "4111111111111111", null).run();
        BrowserTab tab = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        tab.loadUrl("https://shop.example/checkout");
        shadowOf(Looper.getMainLooper()).idle();

        long request = N.newPageRequest();
        N.requestPayment(tab.getContent().getWebContents(), request, new int[] {7});
        shadowOf(Looper.getMainLooper()).idle();
        PaymentSheet sheet = activity.findViewById(R.id.sheet);
        assertNotNull(sheet);
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(activity.getString(R.string.confirm_button), sheet.positiveButton.getText().toString());
        assertTrue(sheet.positiveButton.isEnabled());

        sheet.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog cvc = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) cvc.findViewById(R.id.cvc_input)).setText("123");
        cvc.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(N.pageAnswer(request, "sendItem"));

        List<CreditCard> cards = new ArrayList<>();
        autofill.getCreditCards(cards::addAll);
        for (CreditCard card : cards) if (billing[0].equals(card.getBillingAddressId())) autofill.removeCreditCard(card.getGuid());
        autofill.removeAddress(billing[0]);
    }
}
