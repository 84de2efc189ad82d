/*
 * Sends a failed request's error string back as its reply. It cancels the session timeout, puts
 * the string into a JSON object under the name "error_string", and sends it for requestId through
 * a routing callback.
 */
package unnamed;

import com.opera.android.touch.SyncMessageHandler;
import com.opera.api.Callback;

public final class ErrorCallback implements Callback {

    public final SyncMessageHandler handler;
    public final long requestId;

    public ErrorCallback(SyncMessageHandler handler, long requestId) {
        this.handler = handler;
        this.requestId = requestId;
    }

    @Override
    public final void onResult2(Object message) {
        String error = (String) message;
        SyncMessageHandler handler = this.handler;
        handler.session.timeout.cancel();
        ResultRouter router = new ResultRouter(handler, 22);
        JsonObjectWrapper errorMessage = new JsonObjectWrapper();
        errorMessage.putObject(error, "error_string");
        // The returned call replaces handler.pendingCall, so only this latest reply is held there.
        handler.pendingCall = handler.sendReply(requestId, errorMessage, router);
    }
}
