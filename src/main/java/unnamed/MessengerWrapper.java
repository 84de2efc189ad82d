/*
 * Wraps a binder in one of two messenger kinds, chosen by its interface descriptor: a platform
 * Messenger for android.os.IMessenger, or a zzd for the IMessengerCompat descriptor. Exactly one
 * of the two fields is non-null after construction. Any other descriptor, including null, ends in
 * a RemoteException.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.gms.cloudmessaging.zzd;

public final class MessengerWrapper {

    public final Messenger messenger;

    public final zzd compatMessenger;

    public MessengerWrapper(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(descriptor)) {
            this.messenger = new Messenger(binder);
            this.compatMessenger = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(descriptor)) {
            this.compatMessenger = new zzd(binder);
            this.messenger = null;
        } else {
            String value = String.valueOf(descriptor);
            int length = value.length();
            if (length != 0) {
                "Invalid interface descriptor: ".concat(value);
            }

            throw new RemoteException();
        }
    }

}
