package unnamed;

import com.opera.api.Callback;

/** Verifies a purchase with the backend: sends the request and reports the result to the callback. */
public interface PurchaseVerifier {
    void sendVerification(HttpRequest.Builder request, String purchaseToken,
            Callback<PurchaseVerification.Result> callback, int retryCount);
}
