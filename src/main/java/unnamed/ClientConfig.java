package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP client: sends an HttpRequest with okhttp and answers with an Article. A client
 * with other timeouts is made from an existing one through HttpClientBuilder; the copies share the
 * connection pool and dispatcher of the client they come from.
 */
public final class ClientConfig implements NetworkClient {
    /** The app's default clients: made over the one shared OkHttpClient (NetworkSetup). */
    public static final Defaults DEFAULT = new Defaults();

    public final OkHttpClient client;
    /** The websocket ping interval of the client, in milliseconds (0: no pings). */
    public final long pingInterval;
    /** The size from which websocket messages are compressed, in bytes. */
    public final long deflateThreshold;

    public static final class Defaults {
        /** A new client over the shared OkHttpClient each time, as WelcomeActivity makes its own. */
        public final Provider4<ClientConfig> factory =
                () -> new ClientConfig(NetworkSetup.clientFactories.httpClientProvider.get());
    }

    public ClientConfig() {
        this(new OkHttpClient());
    }

    public ClientConfig(OkHttpClient client) {
        this.client = client;
        this.pingInterval = client.pingIntervalMillis();
        this.deflateThreshold = client.minWebSocketMessageToCompress();
    }

    /** A client like the builder's base, with the builder's event listeners and protocols. */
    public ClientConfig(Builder builder) {
        this(builder.base.newBuilder()
                .eventListenerFactory(builder.listenerFactory)
                .protocols(builder.protocols)
                .readTimeout(builder.readTimeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeoutMillis, TimeUnit.MILLISECONDS)
                .cookieJar(builder.cookieJar)
                .build());
    }

    /**
     * Makes a client from another with other event listeners or protocols (the websocket's
     * upgrade client), handing on to okhttp3's builder.
     */
    public static final class Builder {
        public final OkHttpClient base;
        public EventListener.Factory listenerFactory;
        public List<Protocol> protocols;
        /**
         * Cleared when the protocols change; okhttp3 keeps its own route database (and resets it
         * itself), so nothing else reads it.
         */
        public Object routeDatabase;
        /** Read and write timeouts in milliseconds (0: none), and the cookie jar; the base's until set. */
        public int readTimeoutMillis;
        public int writeTimeoutMillis;
        public CookieJar cookieJar;

        public Builder(ClientConfig config) {
            this.base = config.client;
            this.listenerFactory = config.client.eventListenerFactory();
            this.protocols = config.client.protocols();
            this.readTimeoutMillis = config.client.readTimeoutMillis();
            this.writeTimeoutMillis = config.client.writeTimeoutMillis();
            this.cookieJar = config.client.cookieJar();
        }
    }

    public ClientConfig(HttpClientBuilder builder) {
        this(builder.base.newBuilder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS)
                .build());
    }

    /** A call of request, not started yet. */
    public Call newCall(HttpRequest request) {
        Request.Builder builder = new Request.Builder()
                .url(request.url)
                .headers(request.headers)
                .method(request.method, request.body);
        for (java.util.Map.Entry<Class<?>, Object> tag : request.tags.entrySet()) {
            tagWith(builder, tag.getKey(), tag.getValue());
        }
        return new HttpCall(client.newCall(builder.build()), request);
    }

    @SuppressWarnings("unchecked")
    private static <T> void tagWith(Request.Builder builder, Class<T> type, Object tag) {
        builder.tag(type, (T) tag);
    }

    /** The timeouts of a client to make from another, in milliseconds (0: none). */
    public static final class HttpClientBuilder {
        public final OkHttpClient base;
        public int connectTimeout;
        public int readTimeout;
        public int writeTimeout;

        public HttpClientBuilder(ClientConfig base) {
            this.base = base.client;
            this.connectTimeout = base.client.connectTimeoutMillis();
            this.readTimeout = base.client.readTimeoutMillis();
            this.writeTimeout = base.client.writeTimeoutMillis();
        }
    }

    /** One request sent with okhttp; the response reaches the callback as an Article. */
    public static final class HttpCall implements Call {
        public final okhttp3.Call call;
        public final HttpRequest request;

        public HttpCall(okhttp3.Call call, HttpRequest request) {
            this.call = call;
            this.request = request;
        }

        @Override
        public void enqueue(ResponseCallback2 callback) {
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call okCall, IOException e) {
                    callback.onFailure(HttpCall.this, e);
                }

                @Override
                public void onResponse(okhttp3.Call okCall, Response response) throws IOException {
                    callback.onResponse(HttpCall.this, toArticle(response, request));
                }
            });
        }

        @Override
        public Article execute() throws IOException {
            return toArticle(call.execute(), request);
        }

        @Override
        public void cancel() {
            call.cancel();
        }
    }

    /**
     * The app's form of an okhttp response. Its request is the one finally sent (after redirects),
     * with the tags of the request the app made.
     */
    public static Article toArticle(Response response, HttpRequest original) {
        if (response == null) {
            return null;
        }
        Request sent = response.request();
        HttpRequest request = new HttpRequest(sent.url(), sent.method(), sent.headers(), sent.body(),
                original != null ? original.tags : Collections.emptyMap());
        Headers headers = response.headers();
        String[] namesAndValues = new String[headers.size() * 2];
        for (int i = 0; i < headers.size(); i++) {
            namesAndValues[2 * i] = headers.name(i);
            namesAndValues[2 * i + 1] = headers.value(i);
        }
        return new Article(request, response.code(), response.message(),
                new ResponseHeaders(namesAndValues), response.body(),
                toArticle(response.priorResponse(), original));
    }

    /** A builder over this client's okhttp client: its settings and connection pool (the client SDK adds interceptors and a pinner). */
    public final OkHttpClient.Builder newBuilder() {
        return client.newBuilder();
    }
}
