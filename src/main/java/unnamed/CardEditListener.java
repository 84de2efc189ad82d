package unnamed;

import com.opera.android.browser.payments.ui.PaymentRequestFragment;

/**
 * Hears the card editor opened from a payment request (PaymentRequestFragment.onCreditCardEdited):
 * an edited card becomes the selected card option, and a card the user removed there is removed
 * from autofill, as the request's address editor does for addresses.
 */
public final class CardEditListener implements AddressCallback {
    public final PaymentRequestFragment fragment;

    public CardEditListener(PaymentRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUpdated(String guid) {
        fragment.paymentSheet.cardSection.selectOption(guid);
    }

    @Override
    public final void onRemoved(String guid) {
        fragment.paymentData.autofillManager.removeCreditCard(guid);
    }
}
