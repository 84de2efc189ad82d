package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.UpdateDeviceRequest;
import com.opera.api.Callback;

/**
 * TouchDevices.resync's refresh (DeviceRepository.submitDeviceRequest): submits this device's
 * registration again (PATCH devices/me) with its credentials; onSent runs once the server has it,
 * onError gets a failure. Without credentials nothing is sent.
 */
public final class SubmitDeviceTask implements DeviceRepository.KeyStoreJob {
    public final DeviceRepository repository;
    public final Runnable onSent;
    public final Callback onError;

    public SubmitDeviceTask(DeviceRepository repository, Runnable onSent, Callback onError) {
        this.repository = repository;
        this.onSent = onSent;
        this.onError = onError;
    }

    @Override
    public final DeviceRepository.CancellableTask run() {
        final String token = repository.keyStore.getAuthToken();
        if (token == null) {
            return null;
        }
        // Nothing of the registration changes here: the body is empty.
        final JsonObjectWrapper body = new JsonObjectWrapper();
        return () -> new UpdateDeviceRequest(repository, onError, token, body, onSent);
    }
}
