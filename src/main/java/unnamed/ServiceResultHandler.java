/*
 * Handler that receives replies for a ServiceClient. A message whose what equals the client's
 * replyMessageId hands its data bundle to onResult, or null if the bundle names an error type, and
 * then unbinds the client from its service. Other messages are ignored, and any Throwable goes to
 * Logger3.handleThrowable rather than out of the handler.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public final class ServiceResultHandler extends Handler {
    public final ServiceClient owner;

    public ServiceResultHandler(ServiceClient client) {
        this.owner = client;
    }

    @Override
    public final void handleMessage(Message message) {
        // Does nothing while Logger3 reports this instance as crashing.
        if (Logger3.isCrashing(this)) {
            return;
        }
        try {
            ServiceClient client = this.owner;
            if (message.what == client.replyMessageId) {
                Bundle data = message.getData();
                if (data.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                    client.onResult(null);
                } else {
                    client.onResult(data);
                }
                try {
                    client.context.unbindService(client);
                } catch (IllegalArgumentException e) {
                    // The service is no longer bound.
                }
            }
        } catch (Throwable th) {
            Logger3.handleThrowable(this, th);
        }
    }
}
