package unnamed;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The websocket listener of the JSON-RPC transport (WebSocketListenerImpl): what okhttp3 reports
 * on the socket reaches it as a text message (setTitle), the socket closed (onClear) or the socket
 * failed (onRefresh).
 */
public abstract class BarcodeWriterBase3 extends WebSocketListener {
    public BarcodeWriterBase3(int first, int second) {
    }

    /** A text message arrived. */
    public abstract void setTitle(String message);

    /** The socket was closed. */
    public abstract void onClear();

    /** The socket failed. */
    public abstract void onRefresh();

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        setTitle(text);
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        onClear();
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        onRefresh();
    }
}
