package unnamed;

import android.os.Build;

import com.opera.android.touch.ConnectDeviceRequest;
import com.opera.android.touch.DeviceRepository;
import com.opera.api.Callback;

import java.security.PublicKey;

/**
 * Joins this device to a group (DeviceRepository.submitKeyRequest, kind 0 of ProviderTask2): it
 * POSTs connect-devices with this device's authentication string, the same fingerprint
 * ConnectDeviceRequest checks on the connecting device (name, user alias = request.second, public
 * key, nonce = request.first). onSuccess gets the group's device list.
 */
public final class EncryptedKeyTask implements DeviceRepository.CancellableTask {
    public final DeviceRepository repository;
    public final String deviceId;
    public final PublicKey publicKey;
    public final String authToken;
    public final StringPair3 request;
    public final Callback onSuccess;
    public final Callback onError;

    public EncryptedKeyTask(DeviceRepository repository, String deviceId, PublicKey publicKey, String authToken,
            StringPair3 request, Callback onSuccess, Callback onError) {
        this.repository = repository;
        this.deviceId = deviceId;
        this.publicKey = publicKey;
        this.authToken = authToken;
        this.request = request;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Cancellable run() {
        JsonObjectWrapper body = new JsonObjectWrapper();
        body.putObject(deviceId, "device_id");
        body.putObject(DeviceRepository.computeFingerprint(Build.MODEL, request.second, publicKey, request.first),
                "authentication_string");
        return new ConnectDeviceRequest(repository, onError, authToken, body,
                new StringPair(request.first, request.second), onSuccess);
    }
}
