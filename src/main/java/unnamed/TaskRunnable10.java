/*
 * One runnable class that serves three timed actions, chosen by type. 0 notifies a mobile-ads
 * stub's remote listener. 1 fails a ServiceConnector that is still in state 1 with a bind timeout.
 * Any other value releases a TimedWakeLock that is still held.
 */
package unnamed;

import android.os.RemoteException;
import android.support.annotation.LoggingProperties;

public final class TaskRunnable10 implements Runnable {
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The listener may be unset. A RemoteException from the call is caught and goes no
                // further.
                RemoteCallback2 listener = ((LightweightMobileAdsStub) this.target).listener;
                if (listener != null) {
                    try {
                        listener.onAction();
                    } catch (RemoteException e) {
                        AdLogger logger = AdLogging.logger;
                    }
                }
                return;
            case 1:
                ServiceConnector connection = (ServiceConnector) this.target;
                // Done under the connector's lock, so checking the state and failing happen as one
                // step against other code synchronized on the connector.
                synchronized (connection) {
                    if (connection.state == 1) {
                        connection.fail(1, "Timed out while binding");
                    }
                }
                return;
            default:
                TimedWakeLock wakeLock = (TimedWakeLock) this.target;
                // Under the lock, reset runs first. If the wake lock is still held after that,
                // count is set to 1 just before release is called.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        LoggingProperties.DisableLogging();
                        wakeLock.reset();
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1;
                            wakeLock.release();
                        }
                    }
                }
                return;
        }
    }

    /**
     * type picks the branch in run, and target must be of that branch's class, or run throws
     * ClassCastException.
     */
    public TaskRunnable10(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
