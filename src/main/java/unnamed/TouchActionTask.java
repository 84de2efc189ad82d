/*
 * Defers a request for encryption keys until a DeviceRepository runs it. The constructor only
 * stores the repository, both callbacks, the key and the tag. Each run() builds a new
 * GetEncryptionKeysRequest from these and returns it as the Cancellable handle.
 */
package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.GetEncryptionKeysRequest;
import com.opera.api.Callback;

public final class TouchActionTask implements DeviceRepository.CancellableTask {
    public final Callback failureCallback;
    public final String key;
    public final Callback successCallback;
    public final String tag;
    public final DeviceRepository touchManager;

    public TouchActionTask(DeviceRepository deviceRepository, Callback successCallback, Callback failureCallback, String key, String tag) {
        this.touchManager = deviceRepository;
        this.key = key;
        this.tag = tag;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override // com.opera.android.touch.DeviceRepository.CancellableTask
    public final Cancellable run() {
        String str = this.key;
        String str2 = this.tag;
        Callback callback = this.successCallback;
        Callback callback2 = this.failureCallback;
        DeviceRepository deviceRepository = this.touchManager;
        deviceRepository.getClass();
        // The request takes the failure callback before the success callback and the tag before
        // the key, the reverse of the constructor's order.
        return new GetEncryptionKeysRequest(deviceRepository, callback2, callback, str2, str);
    }
}
