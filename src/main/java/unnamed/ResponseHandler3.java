package unnamed;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Hears the upgrade call of a WebSocketCall (HttpCall hands it to okhttp3, which makes the
 * handshake) and passes what okhttp3 reports on to the WebSocketCall's listener, with the
 * WebSocketCall as the socket. A failure fails the WebSocketCall.
 */
public final class ResponseHandler3 extends WebSocketListener {
    public final WebSocketCall webSocketCall;
    public final HttpRequest request;

    public ResponseHandler3(WebSocketCall webSocketCall, HttpRequest request) {
        this.webSocketCall = webSocketCall;
        this.request = request;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        webSocketCall.listener.onOpen(webSocketCall, response);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        webSocketCall.listener.onMessage(webSocketCall, text);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        webSocketCall.listener.onMessage(webSocketCall, bytes);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocketCall.listener.onClosing(webSocketCall, code, reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        webSocketCall.listener.onClosed(webSocketCall, code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        webSocketCall.fail(t, response);
    }
}
