/*
 * Receives a base service Uri and sends an authenticated POST to the version-1
 * link_accountless_to_user path under that base. The Authorization header carries the access token
 * as a bearer token, and the body is JSON built from the purchase token. The call is queued on the
 * HTTP client supplied by the repository. Its outcome goes through a ResponseHelper bound to the
 * repository's scheduler and the caller's callback, wrapped in a VerificationRetryingCallback that
 * also receives the request builder.
 */
package unnamed;

import android.net.Uri;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class LinkAccountCallback implements com.opera.api.Callback {

    public final int apiVersion;
    public final PlayPurchaseVerifier repository;
    public final String accessToken;
    public final String purchaseToken;
    public final com.opera.api.Callback callback;

    public LinkAccountCallback(PlayPurchaseVerifier repository, String accessToken, String purchaseToken,
                               com.opera.api.Callback callback) {
        this.repository = repository;
        // Always 1 because the constructor sets it and the field is final, so only the version-1
        // branch below is taken.
        this.apiVersion = 1;
        this.accessToken = accessToken;
        this.purchaseToken = purchaseToken;
        this.callback = callback;
    }

    @Override
    public final void onResult2(Object result) {
        Uri base = (Uri) result;
        PlayPurchaseVerifier repository = this.repository;

        HttpRequest.Builder builder = new HttpRequest.Builder();
        // An unparsable base makes HttpUrl.parse return null, which then fails on resolve. The
        // path is relative: a base ending in a slash keeps its own path, while otherwise its last
        // segment is replaced.
        HttpUrl url = HttpUrl.parse(base.toString());
        boolean valid;
        switch (apiVersion) {
            case 1:
                url = url.resolve("api/v1/subscriptions/google_billing/link_accountless_to_user/");
                valid = true;
                break;
            default:
                valid = false;
        }
        if (!valid) {
            throw new IllegalArgumentException();
        } else {
            builder.url = url;
            String auth = "Bearer " + this.accessToken;
            builder.headers.set("Authorization", auth);
            JsonObjectWrapper wrapper = new JsonObjectWrapper();
            wrapper.putObject(this.purchaseToken, "purchaseToken");
            // The body is sent with the application/json media type.
            RequestBody body = RequestBody.create(wrapper.toString(), MediaType.parse("application/json"));
            builder.post(body);
            ResponseHelper cb = new ResponseHelper(repository.scheduler, this.callback);
            ClientConfig clientProvider = repository.clientSupplier.get();
            Call httpCall = clientProvider.newCall(builder.build());
            // The retrying callback starts at 0 and receives the repository, the response helper
            // and the builder.
            httpCall.enqueue(new VerificationRetryingCallback(0, repository, cb, builder));
            return;
        }

    }
}
