package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.ListDevicesRequest;
import com.opera.api.Callback;

/**
 * Deferred task builder; every run() creates a new ListDevicesRequest that can be cancelled separately.
 */
public final class DeviceTouchTaskFactory implements DeviceRepository.CancellableTask {

    public final DeviceRepository repository;
    public final String userId;
    public final Callback successCallback;
    public final Callback errorCallback;

    public DeviceTouchTaskFactory(DeviceRepository repository, Callback successCallback, Callback errorCallback, String userId) {
        this.repository = repository;
        this.userId = userId;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final Cancellable run() {
        // ListDevicesRequest takes the error callback before the success callback, the reverse of this
        // constructor.
        return new ListDevicesRequest(this.repository, this.errorCallback, this.successCallback, this.userId);
    }
}
