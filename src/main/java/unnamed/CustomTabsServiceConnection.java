package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/**
 * ServiceConnection for Custom Tabs that hands the connected service to
 * {@link #onSessionConnected} wrapped in a {@link CustomTabsConnectedSession}.
 */
public abstract class CustomTabsServiceConnection implements ServiceConnection
{
    // Callback you need to implement to get the CustomTabsSession.
    public abstract void onSessionConnected(CustomTabsConnectedSession session);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder)
    {
        int transactionCode = CustomTabsService.Stub.version;
        CustomTabsService service;
        // A null binder still produces a session, holding a null service.
        if (iBinder == null)
        {
            service = null;
        }
        else
        {
            // Use the local implementation when in the same process, else talk to it through a proxy
            IInterface localInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            // queryLocalInterface gives null when the service lives in another process; the
            // instanceof check also keeps a local object of another type from being cast.
            service = localInterface != null && localInterface instanceof CustomTabsService
                    ? (CustomTabsService) localInterface
                    : new CustomTabsService.Stub.Proxy2(iBinder);
        }
        // Called on every connection, including the null-binder case above.
        onSessionConnected(new CustomTabsConnectedSession(service, componentName));
    }
}
