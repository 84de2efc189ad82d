package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The app's websocket (WebSocketListenerImpl opens one): its upgrade call (realCall) is made by
 * okhttp3, and sending, closing and cancelling hand on to okhttp3's socket. What happens on it
 * reaches the listener with this as the socket.
 */
public final class WebSocketCall implements WebSocket {
    /** A websocket speaks HTTP/1.1 only. */
    public static final List<Protocol> protocols = Collections.singletonList(Protocol.HTTP_1_1);

    public final TaskRunner taskRunner;
    public final HttpRequest request;
    public final WebSocketListener listener;
    public final long pingInterval;
    public final long deflateThreshold;
    /** The Sec-WebSocket-Key of the handshake: 16 random bytes in base64. */
    public final String key;
    public HttpCall realCall;
    public boolean failed;

    public WebSocketCall(TaskRunner taskRunner, HttpRequest request, WebSocketListener listener, Random random,
            long pingInterval, long deflateThreshold) {
        this.taskRunner = taskRunner;
        this.request = request;
        this.listener = listener;
        this.pingInterval = pingInterval;
        this.deflateThreshold = deflateThreshold;
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        this.key = ByteString.of(nonce).base64();
    }

    /** okhttp3's socket, or null before the upgrade call is made. */
    private WebSocket socket() {
        return realCall != null ? realCall.webSocket : null;
    }

    /** The socket failed (or could not be opened): it is cancelled and the listener told once. */
    public final void fail(Throwable error, Response response) {
        synchronized (this) {
            if (failed) {
                return;
            }
            failed = true;
        }
        WebSocket socket = socket();
        if (socket != null) {
            socket.cancel();
        }
        listener.onFailure(this, error, response);
    }

    @Override
    public Request request() {
        return new Request.Builder()
                .url(request.url)
                .headers(request.headers)
                .method(request.method, request.body)
                .build();
    }

    @Override
    public long queueSize() {
        WebSocket socket = socket();
        return socket != null ? socket.queueSize() : 0;
    }

    @Override
    public boolean send(String text) {
        WebSocket socket = socket();
        return !failed && socket != null && socket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        WebSocket socket = socket();
        return !failed && socket != null && socket.send(bytes);
    }

    @Override
    public boolean close(int code, String reason) {
        WebSocket socket = socket();
        return socket != null && socket.close(code, reason);
    }

    @Override
    public void cancel() {
        WebSocket socket = socket();
        if (socket != null) {
            socket.cancel();
        }
    }
}
