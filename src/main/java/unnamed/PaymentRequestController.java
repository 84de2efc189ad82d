package unnamed;

import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.CreditCard;
import com.opera.android.browser.payments.ui.PaymentOptions;

import org.chromium.content_public.browser.RenderFrameHost;

/**
 * The browser side of one page's payment request (payments.mojom.PaymentRequest), bound to the
 * frame that made it. The payment sheet forwards the user's choices here; results go back to
 * the page through client.
 */
public class PaymentRequestController implements BindingBase, AutofillManager.NormalizedAddressRequestDelegate {
    public final RenderFrameHost frameHost;
    /** The page's end; null once the request is finished or aborted. */
    public PaymentRequestClient client;
    public PaymentData paymentData;
    public PaymentOptions options;
    public PaymentRequestData details;
    /** True when the page asked for any payer detail (name, email or phone). */
    public boolean payerInfoRequested;
    /** The shipping address, contact and option the user submitted last. */
    public PaymentSelection selection;
    public CreditCard selectedCard;
    /** The last address that came back from normalization (or as given, when it could not be). */
    public Address normalizedAddress;
    /** The card request whose billing address was normalized last. */
    public PaymentCardRequest cardRequest;

    public PaymentRequestController(RenderFrameHost frameHost) {
        this.frameHost = frameHost;
    }

    /** Ends the request: the page gets the error code and message, and no further calls. */
    public final void abort(int code, String message) {
        PaymentRequestClient c = this.client;
        if (c != null) {
            this.client = null;
            c.onError(code, message);
        }
    }

    public final void selectCreditCard(CreditCard creditCard) {
        this.selectedCard = creditCard;
    }

    /** A card request has its billing address ready: the card becomes the selected one. */
    public final void onCardRequestReady(PaymentCardRequest request) {
        this.cardRequest = request;
        this.selectedCard = request.creditCard;
    }

    @Override
    public final void onAddressNormalized(Address completeAddress) {
        this.normalizedAddress = completeAddress;
    }

    @Override
    public final void onCouldNotNormalize(Address address) {
        // The address is used as given.
        this.normalizedAddress = address;
    }
}
