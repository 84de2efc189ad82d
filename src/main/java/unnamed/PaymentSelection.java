package unnamed;

import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.browser.payments.ui.PaymentOptions;

/**
 * What the user submitted on the payment sheet: shipping address and option, and the contact
 * (payer) address, with the request's options and details they answer.
 */
public final class PaymentSelection {
    public final AutofillManager autofillManager;
    public final Address shippingAddress;
    public final String shippingOption;
    public final Address payerAddress;
    public final PaymentOptions options;
    public final PaymentRequestData details;
    public final PaymentRequestController controller;

    public PaymentSelection(AutofillManager autofillManager, Address shippingAddress, String shippingOption,
            Address payerAddress, PaymentOptions options, PaymentRequestData details,
            PaymentRequestController controller) {
        this.autofillManager = autofillManager;
        this.shippingAddress = shippingAddress;
        this.shippingOption = shippingOption;
        this.payerAddress = payerAddress;
        this.options = options;
        this.details = details;
        this.controller = controller;
    }
}
