package unnamed;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.location.LocationListener;

/**
 * The binder the location service calls back (ILocationListener): each location it sends is
 * handed to the held listener on the holder's looper. After release the locations are dropped.
 */
public final class LocationListenerTransport extends BinderStub2 {
    public static final String DESCRIPTOR = "com.google.android.gms.location.ILocationListener";
    /** onLocationChanged(Location). */
    private static final int TRANSACTION_ON_LOCATION_CHANGED = 1;

    public ListenerHolder holder;

    public LocationListenerTransport(ListenerHolder holder) {
        super(DESCRIPTOR);
        this.holder = holder;
    }

    @Override
    public boolean handleTransact(int code, Parcel data, Parcel reply) {
        if (code != TRANSACTION_ON_LOCATION_CHANGED) {
            return false;
        }
        Location location = data.readInt() != 0 ? Location.CREATOR.createFromParcel(data) : null;
        ListenerHolder current = holder;
        if (current != null) {
            current.handler.post(() -> {
                Object listener = current.listener;
                if (listener != null) {
                    ((LocationListener) listener).onLocationChanged(location);
                }
            });
        }
        return true;
    }

    /** Stops delivering locations. */
    public synchronized void release() {
        ListenerHolder current = holder;
        holder = null;
        if (current != null) {
            current.listener = null;
        }
    }
}
