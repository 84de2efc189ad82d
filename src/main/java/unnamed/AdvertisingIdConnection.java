/*
 * Binds to the device's OpenDeviceIdentifierService and passes the OAID and its tracking-limit
 * flag to the CallbackBinder as an AdvertisingIdClient.Info. Two paths race to report, and they
 * share the connected flag. The timeout task, scheduled on the main thread by the constructor,
 * sets the flag and reports an empty, limited id. onServiceConnected reads the service only while
 * the flag is still false, and it cancels the timeout after a successful report. Whenever an
 * interface was obtained, the service is unbound in a finally block, even when the report was
 * skipped.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms._ads.identifier.AdvertisingIdClient;
import com.opera.android.utilities.MainThread;
import com.uodis.opendevice.aidl.OpenDeviceIdentifierService;

import java.util.concurrent.TimeUnit;

/**
 * Reads the OAID from the OpenDeviceIdentifierService, or reports an empty limited id when the service does not answer in time.
 */
public final class AdvertisingIdConnection implements ServiceConnection
{
    public final Context context;
    public final AdvertisingIdListener callback;
    /**
     * Set only by the timeout; once true, onServiceConnected returns without reporting.
     */
    public boolean connected;
    public final TimeoutTask timeoutTask = new TimeoutTask()
    {
        @Override
        public final void onTimeout()
        {
            AdvertisingIdConnection connection = AdvertisingIdConnection.this;
            // Set before the empty id is reported, so a connection that arrives later finds the
            // flag and drops its own result.
            connection.connected = true;
            AdvertisingIdListener callback2 = connection.callback;
            AdvertisingIdClient.Info info = new AdvertisingIdClient.Info("", true);
            ((CallbackBinder) callback2).onAdInfo(info);
        }
    };

    public AdvertisingIdConnection(Context context, CallbackBinder callback)
    {
        this.callback = callback;
        this.context = context;

        // Report an empty id if the service does not answer within three seconds.
        timeoutTask.schedule(MainThread.removeCallbacks, 3L, TimeUnit.SECONDS);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service)
    {
        Context context2 = context;
        int i = OpenDeviceIdentifierService.Stub.TRANSACTION_getOaid;
        OpenDeviceIdentifierService iInterface;

        // A null binder yields no interface, so nothing is reported and nothing is unbound here;
        // the pending timeout then delivers the empty id.
        if (service == null) {
            iInterface = null;
        } else {
            // In the service's own process the binder returns the local implementation directly;
            // otherwise a Stub.Proxy wraps the binder so the calls go across processes.
            IInterface queryLocalInterface2 = service.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (queryLocalInterface2 != null && (queryLocalInterface2 instanceof OpenDeviceIdentifierService)) {
                iInterface = (OpenDeviceIdentifierService) queryLocalInterface2;
            } else {
                iInterface = new OpenDeviceIdentifierService.Stub.Proxy(service);
            }
        }
        if (iInterface != null)
        {
            try
            {
                // Returning inside the try still runs the finally block, so the service is unbound
                // even after the timeout has already reported.
                if (connected)
                    return;
                String oaid = iInterface.getOaid();
                boolean isLimit = iInterface.isOaidTrackLimited();
                AdvertisingIdListener callback2 = callback;
                AdvertisingIdClient.Info info = new AdvertisingIdClient.Info(oaid, isLimit);
                ((CallbackBinder) callback2).onAdInfo(info);
                // Reached only after a successful report; a RemoteException skips the cancel, so
                // the timeout still reports an empty id later.
                timeoutTask.cancel();

            } catch (RemoteException ignored) {
            } finally {
                context2.unbindService(this);
            }
        }
    }

    /**
     * Disconnection needs no handling, because the result has already been delivered or the
     * timeout will deliver it.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name)
    {}
}
