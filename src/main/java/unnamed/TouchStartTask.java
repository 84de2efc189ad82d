/*
 * Task that, when run, starts a flow request only if the device's key store holds an auth token,
 * and returns null otherwise. Its four generic fields are filled by one of two constructors, and
 * run reads them as the FlowRequests constructor sets them.
 */
package unnamed;

import com.opera.android._ads.AdsManager2;
import com.opera.android._ads.AdsUrlSource;
import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.FlowRequests;
import com.opera.api.Callback;

public final class TouchStartTask implements AdsTaskRunner.Task, DeviceRepository.KeyStoreJob {

    /**
     * Holds either the ads config store or the FlowRequests, depending on the constructor used.
     */
    public final Object owner;
    public final Object completionRunnable;
    public final Object callback;
    public final long timestamp;

    public TouchStartTask(AdsManager2.ConfigStore adsManager2, AdsManager2.ProviderKey providerKey, AdsUrlSource.Urls adsUrlSource, long timestamp) {
        this.owner = adsManager2;
        this.completionRunnable = providerKey;
        this.callback = adsUrlSource;
        this.timestamp = timestamp;
    }

    public TouchStartTask(FlowRequests flowRequests, long startTime, Callback completionRunnable, Callback callback) {
        this.owner = flowRequests;
        this.timestamp = startTime;
        this.completionRunnable = completionRunnable;
        this.callback = callback;
    }

    @Override
    public final DeviceRepository.CancellableTask run() {
        FlowRequests flowRequests = (FlowRequests) this.owner;
        long startTime = this.timestamp;
        Callback refresh = (Callback) this.completionRunnable;
        Callback callback = (Callback) this.callback;
        String value = flowRequests.keyStore.getAuthToken();
        // Nothing to start without the device's credential.
        return value == null ? null : new FlowStartRequest(startTime, flowRequests, callback, refresh, value);
    }
}
