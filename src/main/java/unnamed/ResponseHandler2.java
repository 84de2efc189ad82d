/*
 * Handles reply messages for an IpcClient. message.arg1 identifies a pending request, which is
 * removed from the client's table. The request is then completed either with the reply bundle or
 * with an unsupported error.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public final class ResponseHandler2 implements Handler.Callback {
    public final IpcClient client;

    public ResponseHandler2(IpcClient ipcClient) { this.client = ipcClient; }

    @Override
    public final boolean handleMessage(Message message) {
        IpcClient ipcClient = this.client;
        int i = message.arg1;
        BridgeRequest bridgeRequest;
        // Lookup, removal and checkIdle happen under the client's lock. A reply with no matching
        // request is ignored but still reported as handled.
        synchronized (ipcClient) {
            bridgeRequest = ipcClient.pendingRequests.get(i);
            if (bridgeRequest == null) {
                return true;
            }
            ipcClient.pendingRequests.remove(i);
            ipcClient.checkIdle();
        }
        Bundle data = message.getData();
        // The unsupported flag fails the request with code 4 instead of passing the data on.
        // Either branch runs outside the lock.
        if (data.getBoolean("unsupported", false)) {
            bridgeRequest.setResult(new CodedException(4, "Not supported by GmsCore"));
        } else {
            bridgeRequest.onExecute(data);
        }
        return true;
    }
}
