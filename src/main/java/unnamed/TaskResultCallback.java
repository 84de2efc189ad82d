/*
 * Completes a pending request when its reply arrives. msg.arg1 is the request id, which is removed
 * from the owner's pendingRequests under the owner's lock; the bundle then fails the request or
 * goes to onReply outside the lock.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public final class TaskResultCallback implements Handler.Callback {

    public final MessengerRequestClient owner;

    public TaskResultCallback(MessengerRequestClient taskRunner) {
        owner = taskRunner;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        MessengerRequestClient runner = owner;
        runner.getClass();
        int id = msg.arg1;
        ServiceRequest req;
        synchronized (runner) {
            req = runner.pendingRequests.get(id);
            if (req == null) {
                // Unknown or already completed ids are ignored, and the message is still reported
                // as handled.
                return true;
            }
            runner.pendingRequests.remove(id);
            runner.onRequestCompleted();
        }
        Bundle bundle = msg.getData();
        if (bundle.getBoolean("unsupported", false)) {
            req.fail(new ConfigException("Not supported by GmsCore"));
        } else {
            req.onReply(bundle);
        }
        return true;
    }
}
