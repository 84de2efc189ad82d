/*
 * Receives the verification endpoint as a Uri and posts a premium subscription verification to it.
 * The request carries the token as a bearer header and a body built from the session, email,
 * country, product id and skus. The response goes to the wrapped callback on the client's
 * scheduler.
 */
package unnamed;

import android.net.Uri;

import com.opera.api.Callback;

import java.util.Collection;

import okhttp3.HttpUrl;

public final class PremiumSubscriptionCallback implements Callback {

    public final PlayPurchaseVerifier client;

    public final int version;

    public final String token;

    public final String sessionId;

    public final String email;

    public final String country;

    public final String productId;

    public final Collection skus;

    public final Callback callback;

    public PremiumSubscriptionCallback(PlayPurchaseVerifier client,
            String token, String sessionId, String email, String country,
            String productId, Collection skus,
            VerificationCallback callback) {
        this.client = client;
        // Fixed at 1, so the version check in onResult2 never throws for instances built by this
        // constructor.
        this.version = 1;
        this.token = token;
        this.sessionId = sessionId;
        this.email = email;
        this.country = country;
        this.productId = productId;
        this.skus = skus;
        this.callback = callback;
    }

    @Override
    public final void onResult2(Object result) {
        Uri endpoint = (Uri) result;
        HttpRequest.Builder request = new HttpRequest.Builder();
        HttpUrl baseUrl = HttpUrl.parse(endpoint.toString());
        if (version != 1) {
            throw new IllegalArgumentException();
        }
        request.url = baseUrl.resolve("api/v1/subscriptions/google_billing/accountless/premium_stable/");
        // The token is sent as an OAuth-style bearer credential.
        String authorization = "Bearer " + token;
        request.headers.set("Authorization", authorization);
        // The session id is used twice, in the body and again as an argument to sendVerification.
        request.post(PlayPurchaseVerifier.createRequestBody(
                sessionId, email, country, productId, skus));
        // The response callback runs on client.scheduler.
        client.sendVerification(request, sessionId, new ResponseHelper(client.scheduler, callback), 0);
    }

}
