package unnamed;

import android.os.IBinder;

/**
 * The client side of a remote ads app-event listener (IAppEventListener), as the ad manager hands
 * it back (AdManagerProxy.getAppEventListener) when it lives in another process.
 */
public final class AppEventListenerProxy extends BinderProxy implements RemoteCallbackInterface {
    public AppEventListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAppEventListener");
    }
}
