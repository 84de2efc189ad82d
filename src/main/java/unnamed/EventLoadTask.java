/*
 * A key store job that, when run, fetches an auth token and wraps it, together with a requester
 * and two callbacks, into a task factory. type 2 takes FlowRequests as target and builds a
 * TouchTaskFactory; any other type takes DeviceRepository and builds a DeviceTouchTaskFactory.
 * first and second are the success and failure callbacks, in that order.
 */
package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.FlowRequests;
import com.opera.api.Callback;

/**
 * A key store job: run() uses type to choose the token source.
 */
public final class EventLoadTask implements DeviceRepository.KeyStoreJob {
    /**
     * 2 selects the FlowRequests branch; any other value selects the DeviceRepository branch.
     */
    public final int type;
    public final Object target;
    public final Object first;
    public final Object second;

    public EventLoadTask(int type, Object target, Object first, Object second) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    // The datatransport event store's cursor step and ExoPlayer's listener event (library internals, made by no app code) went.

    @Override
    public final DeviceRepository.CancellableTask run() {
        Object obj = this.second;
        Object obj2 = this.first;
        Object obj3 = this.target;
        switch (this.type) {
            case 2: {
                FlowRequests flowRequests = (FlowRequests) obj3;
                Callback successCallback = (Callback) obj2;
                Callback failureCallback = (Callback) obj;
                String token = flowRequests.keyStore.getAuthToken();
                // With no token, run returns null and neither callback is touched here.
                return token != null ? new TouchTaskFactory(flowRequests, successCallback, failureCallback, token) : null;
            }
            default: {
                DeviceRepository deviceRepository = (DeviceRepository) obj3;
                Callback successCallback = (Callback) obj2;
                Callback errorCallback = (Callback) obj;
                String token = deviceRepository.keyStore.getAuthToken();
                return token != null ? new DeviceTouchTaskFactory(deviceRepository, successCallback, errorCallback, token) : null;
            }
        }
    }
}
