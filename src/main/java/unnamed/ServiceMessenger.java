package unnamed;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * The messenger of a bound service: ViewTaskRunnable kind 5 sends it a message with what = 1.
 * A service that has gone away drops the message.
 */
public final class ServiceMessenger {
    public final Messenger messenger;

    public ServiceMessenger(IBinder binder) {
        this.messenger = new Messenger(binder);
    }

    public final void send(Message message) {
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            // The service is gone; nothing to deliver to.
        }
    }
}
