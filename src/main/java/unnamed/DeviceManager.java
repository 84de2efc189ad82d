package unnamed;

import com.opera.api.Callback;

/**
 * The paired devices: requests about one device (by its id) go through the client, which answers
 * the callback (ResultHandler kind 8 asks with force false).
 */
public final class DeviceManager {
    public final Client client;

    public DeviceManager(Client client) {
        this.client = client;
    }

    /** Sends a device request and answers the callback. */
    public interface Client {
        void request(Callback callback, String deviceId, boolean force);
    }
}
