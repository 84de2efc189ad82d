package unnamed;

import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.CreditCard;

/**
 * A card the user submitted for payment, waiting for its billing address to be normalized.
 * When the address comes back (normalized or not) and the request is enabled, callback gets it.
 */
public final class PaymentCardRequest implements AutofillManager.NormalizedAddressRequestDelegate {
    public final AutofillManager autofillManager;
    public final CreditCard creditCard;
    public String securityCode;
    public PaymentRequestController callback;
    public boolean enabled;
    public Address billingAddress;

    public PaymentCardRequest(AutofillManager autofillManager, CreditCard creditCard) {
        this.autofillManager = autofillManager;
        this.creditCard = creditCard;
    }

    @Override
    public final void onAddressNormalized(Address completeAddress) {
        this.billingAddress = completeAddress;
        deliver();
    }

    @Override
    public final void onCouldNotNormalize(Address address) {
        this.billingAddress = address;
        deliver();
    }

    private void deliver() {
        if (enabled && callback != null) {
            enabled = false;
            callback.onCardRequestReady(this);
        }
    }
}
