package unnamed;

import java.util.Map;

import okhttp3.Request;
import okhttp3.WebSocket;

/**
 * The upgrade call of a websocket (WebSocketListenerImpl makes it with forWebSocket true): the
 * request goes to okhttp3, which makes the handshake itself (OkHttpClient.newWebSocket). The
 * handshake headers the request carries are okhttp3's to set, so they are left out.
 */
public final class HttpCall {
    private static final String[] HANDSHAKE_HEADERS = {
            "Upgrade", "Connection", "Sec-WebSocket-Key", "Sec-WebSocket-Version", "Sec-WebSocket-Extensions"};

    public final ClientConfig client;
    public final HttpRequest request;
    public final boolean forWebSocket;
    /** okhttp3's socket, once the call is enqueued. */
    public WebSocket webSocket;

    public HttpCall(ClientConfig client, HttpRequest request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
        this.forWebSocket = forWebSocket;
    }

    /** Starts the upgrade; the handler hears how it goes and what the socket then reports. */
    public final void enqueue(ResponseHandler3 handler) {
        Request.Builder builder = new Request.Builder()
                .url(request.url)
                .headers(request.headers)
                .method(request.method, request.body);
        for (String name : HANDSHAKE_HEADERS) {
            builder.removeHeader(name);
        }
        for (Map.Entry<Class<?>, Object> tag : request.tags.entrySet()) {
            tagWith(builder, tag.getKey(), tag.getValue());
        }
        this.webSocket = client.client.newWebSocket(builder.build(), handler);
    }

    @SuppressWarnings("unchecked")
    private static <T> void tagWith(Request.Builder builder, Class<T> type, Object tag) {
        builder.tag(type, (T) tag);
    }

    public final void cancel() {
        if (webSocket != null) {
            webSocket.cancel();
        }
    }
}
