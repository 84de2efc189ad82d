package unnamed;

import android.os.Parcel;

/**
 * The binder the location service calls back for a device request (LocationClientManager keeps
 * them in pendingRequests and hands each to updateDeviceRequest to remove it). It holds its
 * listener until released; no call the service makes on it is handled.
 */
public final class DeviceListenerTransport extends BinderStub2 {
    public static final String DESCRIPTOR = "com.google.android.gms.location.IDeviceOrientationListener";

    public ListenerHolder holder;

    public DeviceListenerTransport(ListenerHolder holder) {
        super(DESCRIPTOR);
        this.holder = holder;
    }

    @Override
    public boolean handleTransact(int code, Parcel data, Parcel reply) {
        return false;
    }

    /** Drops the listener. */
    public synchronized void release() {
        ListenerHolder current = holder;
        holder = null;
        if (current != null) {
            current.listener = null;
        }
    }
}
