package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity2;
import com.opera.android.FragmentRequest;
import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.CreditCard;
import com.opera.android.browser.payments.ui.PaymentOptions;
import com.opera.android.browser.payments.ui.PaymentRequestFragment;

import java.util.ArrayList;
import java.util.List;

import org.chromium.content.browser.framehost.RenderFrameHostImpl;
import org.chromium.content_public.browser.RenderFrameHost;
import org.chromium.content_public.browser.WebContents;

/**
 * The browser side of one page's payment request (payments.mojom.PaymentRequest), bound to the
 * frame that made it: prepare is the request's init, setMuted its show. The payment sheet forwards
 * the user's choices here; results go back to the page through client.
 */
public class PaymentRequestController implements PlaybackController2, AutofillManager.NormalizedAddressRequestDelegate {
    /** The basic-card networks by the page's network number. */
    public static final String[] NETWORKS = {"amex", "diners", "discover", "jcb", "mastercard", "mir", "unionpay", "visa"};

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
    /** The card networks the page's payment methods accept. */
    public List<String> networks;
    /** The payment sheet the show opened. */
    public PaymentRequestFragment sheet;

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

    /** A card request has its billing address ready: the card becomes the selected one, and the page gets the payer's response. */
    public final void onCardRequestReady(PaymentCardRequest request) {
        this.cardRequest = request;
        this.selectedCard = request.creditCard;
        if (client != null) {
            client.sendItem(new PaymentItem(0));
        }
    }

    /** The page's request (init): its client, its payment methods' card networks, its details and options are kept. */
    @Override
    public final void prepare(PaymentRequestClient client, ConfigMessage3[] methodData, MediaSourceInfo details, PlaybackOptions options) {
        this.client = client;
        this.details = new PaymentRequestData();
        this.options = new PaymentOptions(options.requestPayerName, options.requestPayerEmail, options.requestPayerPhone, options.requestShipping);
        this.payerInfoRequested = this.options.hasAnyOption();
        this.networks = new ArrayList<>();
        for (ConfigMessage3 method : methodData) {
            for (int network : method.codes) {
                networks.add(NETWORKS[network]);
            }
        }
    }

    /** The page shows its request: the payment sheet opens over the frame's page with the saved cards and addresses. */
    @Override
    public final void setMuted(boolean waitForUpdatedDetails) {
        WebContents webContents = (WebContents) ((RenderFrameHostImpl) frameHost).b;
        BrowserActivity activity = (BrowserActivity) BrowserActivity2.fromWebContents(webContents);
        paymentData = new PaymentData(activity.autofillData().autofillManager, new ProfileProvider(activity), null);
        new TaskRunner4(paymentData, 15).run();
        sheet = new PaymentRequestFragment(AppServices.getEventSink());
        sheet.webContents = webContents;
        sheet.options = options;
        sheet.paymentOptions = options;
        sheet.profileManager = details;
        sheet.allowedNetworks = networks;
        // The card editor asks for the holder, a number of an accepted network, an unexpired date and a billing
        // address: what the sheet lists as a complete card.
        sheet.selectionFlags = 1 | 2 | 4 | 8;
        sheet.paymentData = paymentData;
        sheet.requestController = this;
        FragmentRequest.forFragmentWithId(sheet, -1).showOn(activity);
    }

    // The page's other calls (update with new details, details not updated, abort,
    // retry, can make payment, has enrolled instrument) are not joined: nothing in the app
    // answers them yet.

    @Override
    public final void setSource(MediaSourceInfo details) {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void pause() {
    }

    /** The page's complete, once it has the response: the page is told, and the sheet closes. */
    @Override
    public final void setRepeatMode(int result) {
        PaymentRequestClient c = this.client;
        if (c != null) {
            this.client = null;
            c.sendVoid();
            sheet.onCancelled();
        }
    }

    @Override
    public final void setCallback(MixedStruct errors) {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void stop() {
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
