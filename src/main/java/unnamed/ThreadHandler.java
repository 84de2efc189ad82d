/*
 * Handler bound to a given Looper. The second constructor passes a ServiceConnectionTimeoutHandler
 * as the Handler's callback. No behaviour is added beyond that.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ThreadHandler extends Handler {
    public ThreadHandler(Looper looper) {
        super(looper);
    }

    public ThreadHandler(Looper looper, ServiceConnectionTimeoutHandler serviceConnectionTimeoutHandler) {
        super(looper, serviceConnectionTimeoutHandler);
    }
}
