/*
 * Takes the HttpUrl delivered as a result and turns it into a request on the session's HTTP client
 * that asks for JSON. It adds utm source and haid headers only when those strings are non-empty.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.api.Callback;

import java.util.Random;

/**
 * When it receives the resolved url, it builds the request and enqueues it. The response
 * reaches callback through the session's dispatcher.
 */
public final class SearchRequestCallback implements Callback {
    public final SessionClient client;
    public final String utmSource;
    public final String haid;
    public final Callback callback;

    public SearchRequestCallback(SessionClient client, String utmSource, String haid, DispatchCallback callback) {
        super();
        this.client = client;
        this.utmSource = utmSource;
        this.haid = haid;
        this.callback = callback;
    }

    @Override  // com.opera.api.Callback
    public final void onResult2(Object result) {
        // result must be an okhttp3.HttpUrl, or this cast throws ClassCastException.
        okhttp3.HttpUrl url = (okhttp3.HttpUrl) result;
        SessionClient client = this.client;
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url = url;
        // set replaces any existing Accept header, while the two custom headers below are appended
        // with add.
        builder.headers.set("Accept", "application/json");
        String utmSource = this.utmSource;
        // TextUtils.isEmpty treats null and "" alike, so either value leaves the header out
        // entirely.
        if(!TextUtils.isEmpty(utmSource)) {
            builder.headers.add("X-UtmSource", utmSource);
        }

        String haid = this.haid;
        if(!TextUtils.isEmpty(haid)) {
            builder.headers.add("X-Haid", haid);
        }

        // The HTTP client is read through get() each time a request is sent.
        Call call = client.httpClient.get().newCall(builder.build());
        Callback callback = this.callback;
        // The session's authStore serves as the executor. It is given both to the forwarder that
        // delivers the response to callback and to the response handler, together with the
        // session's Random.
        TaskExecutor dispatcher = client.authStore;
        ExecutorCallback forwarder = new ExecutorCallback(dispatcher, callback);
        Random random = client.random;
        call.enqueue(new SessionClient.ResponseHandler(forwarder, dispatcher, random));
    }
}
