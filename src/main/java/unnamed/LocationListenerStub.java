/*
 * Binder proxy over the given IBinder that uses the location-listener interface descriptor and
 * adds no methods of its own.
 */
package unnamed;

import android.os.IBinder;

public final class LocationListenerStub extends BinderProxy implements RemoteServiceInterface {
    public LocationListenerStub(IBinder markerToken) {
        super(markerToken, "com.google.android.gms.location.ILocationListener");
    }
}
