package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.DevicesRequest;
import com.opera.android.touch.FlowRequests;
import com.opera.api.Callback;

/**
 * Registers this device with the sync server (FlowRequests.createDevice): POSTs the pairing
 * code, the device name and its info to "devices" (DevicesRequest, no Authorization: the pairing
 * code stands for it). The new device's credentials go to callback, a failure to the failure
 * callback.
 */
public final class CreateDeviceTask implements DeviceRepository.KeyStoreJob {
    public final FlowRequests flowRequests;
    public final String pairingCode;
    public final String deviceName;
    public final String info;
    public final Callback failureCallback;
    public final Callback callback;

    public CreateDeviceTask(FlowRequests flowRequests, String pairingCode, String deviceName, String info,
            Callback failureCallback, Callback callback) {
        this.flowRequests = flowRequests;
        this.pairingCode = pairingCode;
        this.deviceName = deviceName;
        this.info = info;
        this.failureCallback = failureCallback;
        this.callback = callback;
    }

    @Override
    public final DeviceRepository.CancellableTask run() {
        final JsonObjectWrapper body = new JsonObjectWrapper();
        body.putObject(pairingCode, "pairing_code");
        body.putObject(deviceName, "name");
        body.putObject(info, "info");
        return () -> new DevicesRequest(flowRequests, failureCallback, body, callback);
    }
}
