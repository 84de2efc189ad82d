package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.UpdateDeviceRequest;
import com.opera.api.Callback;

import java.util.Set;

/**
 * Made by TouchResultProvider once the key store has the device's id and auth token: sends the
 * device registration's update (client version, notification token, capabilities) the way
 * DeviceRepository.updateDevice does; onComplete runs once the server has stored it.
 */
public final class TouchKeyStoreTask implements DeviceRepository.CancellableTask {
    public final DeviceRepository repository;
    public final String deviceId;
    public final String authToken;
    public final String version;
    public final String notificationToken;
    public final Set items;
    public final Runnable onComplete;
    public final Callback callback;

    public TouchKeyStoreTask(DeviceRepository repository, String deviceId, String authToken, String version,
            String notificationToken, Set items, Runnable onComplete, Callback callback) {
        this.repository = repository;
        this.deviceId = deviceId;
        this.authToken = authToken;
        this.version = version;
        this.notificationToken = notificationToken;
        this.items = items;
        this.onComplete = onComplete;
        this.callback = callback;
    }

    @Override
    public Cancellable run() {
        JsonArrayWrapper capabilityList = new JsonArrayWrapper();
        for (Object capability : items) {
            capabilityList.put(capability);
        }
        JsonObjectWrapper body = new JsonObjectWrapper();
        body.putObject(version, "client_version");
        body.putObject(notificationToken, "notification_token");
        body.putObject(capabilityList, "client_capabilities");
        return new UpdateDeviceRequest(repository, callback, authToken, body, onComplete);
    }
}
