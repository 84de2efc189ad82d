/*
 * Keeps the transports it registers with the location service, one per listener key, so they can
 * be reused and later unregistered together. registerListener reuses or creates the listener
 * transport for a key and sends a location update request for it. removeAllListeners sends a
 * removal for every stored callback, listener and device transport, then empties each map.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.internal.location.zzl;

import java.util.Collection;
import java.util.HashMap;

public final class LocationClientManager {

    public final Context context;
    public boolean registered;
    public final LocationClient client;

    /**
     * Each of the three maps serves as its own lock, and every access here synchronizes on the map
     * it touches.
     */
    public final HashMap callbacks;
    public final HashMap listeners;
    public final HashMap pendingRequests;

    public LocationClientManager(Context context, LocationClient client) {
        this.callbacks = new HashMap();
        this.pendingRequests = new HashMap();
        this.listeners = new HashMap();
        this.registered = false;
        this.context = context;
        this.client = client;
    }

    public final void registerListener(zzba request, ListenerHolder listenerHolder, UpdateCallback callback) throws RemoteException {
        // The connection is checked first, before any map is touched.
        this.client.api.checkConnected();
        ListenerHolder.ListenerKey key = listenerHolder.holder;
        LocationListenerTransport buffer = null;
        // A holder without a key gets no transport, and the method returns without contacting the
        // service.
        if (key != null) {
            synchronized (this.listeners) {
                buffer = (LocationListenerTransport) this.listeners.get(key);
                if (buffer == null) {
                    buffer = new LocationListenerTransport(listenerHolder);
                }
                // Putting back the existing transport keeps one transport per key, so repeated
                // registrations for the same listener share it.
                this.listeners.put(key, buffer);
            }
        }
        if (buffer == null) {
            return;
        }
        (this.client.getService()).updateLocationRequest(new zzbc(1, request, null, null, buffer, callback));
    }

    public final void removeAllListeners() throws RemoteException {
        synchronized (this.callbacks) {
            // Removal requests pass 2 as the first argument with only the transport set, where
            // registration passes 1.
            for (LocationCallbackTransport element : (Collection<LocationCallbackTransport>) this.callbacks.values()) {
                if (element != null) {
                    (this.client.getService()).updateLocationRequest(new zzbc(2, null, element, null, null, null));
                }
            }
            // Each map is cleared only after all its removal requests were sent; a RemoteException
            // leaves it unchanged.
            this.callbacks.clear();
        }
        synchronized (this.listeners) {
            for (LocationListenerTransport element : (Collection<LocationListenerTransport>) this.listeners.values()) {
                if (element != null) {
                    (this.client.getService()).updateLocationRequest(new zzbc(2, null, null, null, element, null));
                }
            }
            this.listeners.clear();
        }
        synchronized (this.pendingRequests) {
            for (DeviceListenerTransport item : (Collection<DeviceListenerTransport>) this.pendingRequests.values()) {
                if (item != null) {
                    (this.client.getService()).updateDeviceRequest(new zzl(2, null, item, null));
                }
            }
            this.pendingRequests.clear();
        }
    }
}
