package unnamed;

import android.os.IBinder;

/** Proxy of a remote video controller handle (IRemoteHandle adds no calls of its own). */
public final class RemoteHandleProxy extends BinderProxy implements IRemoteHandle {
    public RemoteHandleProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IVideoController");
    }
}
