/*
 * Verifies Play purchases over HTTP with OkHttp. createRequestBody builds the JSON payload, and
 * sendVerification enqueues the request on the supplied client with a RetryingCallback that
 * handles the result and retries. The nested ResponseHandler types turn OkHttp responses into
 * ServerResponse results. A successful JSON response yields its body as Success, a non-success
 * status goes to the subclass's handleResponse, and a wrong content type or network error becomes
 * Failure.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;

import android.net.Uri;

import com.opera.api.Callback;

import java.io.IOException;
import java.util.Collection;
import java.util.Objects;

public final class PlayPurchaseVerifier implements PurchaseVerifier {

    public final ValueSupplier uriSupplier;
    /**
     * Resolved on each send, so the client is taken from the supplier at call time.
     */
    public final LazySupplier<ClientConfig> clientSupplier;
    /**
     * Read by RetryingCallback to chain delayed retry tasks.
     */
    public final TaskRunner5 scheduler;

    public static final class BadRequestHandler extends ResponseHandler {

        public BadRequestHandler(VerificationCallback callback) {
            super(callback, true);
        }

        @Override
        public final void handleResponse(Response response) {
            // A 400 status counts as success with an empty payload, carrying acceptsEmptyBody
            // true; any other error status fails.
            if (response.code() == 400) {
                callback.onResult(new ServerResponse.Result(new ServerResponse.Success("", acceptsEmptyBody)));
            } else {
                fail("Bad response: " + response.message());
            }
        }
    }

    public static final class NotFoundHandler extends ResponseHandler {

        public NotFoundHandler(VerificationCallback callback) {
            super(callback, false);
        }

        @Override
        public final void handleResponse(Response response) {
            // A 404 status counts as success with an empty payload, carrying acceptsEmptyBody
            // false; any other error status fails.
            if (response.code() == 404) {
                callback.onResult(new ServerResponse.Result(new ServerResponse.Success("", acceptsEmptyBody)));
            } else {
                fail("Bad response: " + response.message());
            }
        }
    }

    /**
     * Base OkHttp callback that turns a network error or a response into a ServerResponse.Result
     * for callback; subclasses decide only how non-success statuses are handled.
     */
    public abstract static class ResponseHandler implements okhttp3.Callback {

        public final Callback<ServerResponse.Result> callback;
        public final boolean acceptsEmptyBody;

        public ResponseHandler(VerificationCallback callback, boolean acceptsEmptyBody) {
            this.callback = callback;
            this.acceptsEmptyBody = acceptsEmptyBody;
        }

        @Override
        public final void onFailure(Call call, IOException e) {
            String error = e.getMessage();
            if (error == null) error = "Unknown failure";
            fail(error);
        }

        @Override
        public final void onResponse(Call call, Response response) throws IOException {
            // try-with-resources closes the body on each return path; a null body throws
            // NullPointerException before any result is delivered.
            try (ResponseBody body = Objects.requireNonNull(response.body())) {
                if (!response.isSuccessful()) {
                    handleResponse(response);
                    return;
                }
                // Only a content type that parses to application/json is accepted; a missing
                // header fails, and so does text/html, with the raw type in the reason.
                String contentType = response.headers().get("content-type");
                ContentType mime = contentType != null ? ContentType.parse(contentType) : null;
                boolean isJson = mime != null &&
                        mime.type.equals("application") && mime.subtype.equals("json");
                if (!isJson) {
                    fail("Invalid content: " + contentType);
                    return;
                }
                // The whole body text becomes the Success payload.
                String ownerId = body.string();
                callback.onResult(new ServerResponse.Result(new ServerResponse.Success(ownerId, acceptsEmptyBody)));
            }
        }

        public abstract void handleResponse(Response response);

        /**
         * Sends callback a bare Failure; the reason string is not carried into it.
         */
        public final void fail(String reason) {
            callback.onResult(new ServerResponse.Result(new ServerResponse.Failure()));
        }
    }

    public PlayPurchaseVerifier(com.opera.android.config.ServerUriSupplier uriProvider, DefaultTaskRunner scheduler, HttpClientSupplier clientProvider) {
        uriSupplier = uriProvider;
        this.scheduler = scheduler;
        clientSupplier = clientProvider;
    }

    /**
     * JsonObjectWrapper.put takes the value first and the key name second. The package name is always the
     * fixed string.
     */
    public static RequestBody createRequestBody(
            String purchaseToken, String orderId, String developerPayload,
            String signature, Collection<String> skus) {
        JsonObjectWrapper body = new JsonObjectWrapper();
        body.put(purchaseToken, "purchaseToken");
        body.put(orderId, "orderId");
        body.put(developerPayload, "developerPayload");
        body.put(signature, "signature");
        // skus becomes a JSON array, so an empty collection is sent as [].
        body.put(new JsonArrayWrapper(new JSONArray(skus)), "skus");
        body.put("com.browser.operb", "packageName");
        String str = body.toString();
        // The object's string form is sent as an application/json body.
        return RequestBody.create(str, MediaType.get("application/json"));
    }

    public final void sendVerification(
            final HttpRequest.Builder request, final String purchaseToken,
            final Callback<PurchaseVerification.Result> callback, final int retryCount) {
        // Builds the request from the builder and enqueues it asynchronously; the builder and
        // retryCount go with the RetryingCallback so a retry can rebuild the same request.
        clientSupplier.get()
                .newCall(request.build())
                .enqueue(new RetryingCallback(retryCount, this, callback, purchaseToken, request));
    }
}
