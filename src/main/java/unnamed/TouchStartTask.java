package unnamed;

import com.opera.android._ads.AdsManager2;
import com.opera.android._ads.AdsUrlSource;
import com.opera.android.touch.FlowRequests;
import com.opera.android.touch.TouchSettings;
import com.opera.android.touch.TouchTaskQueue;
import com.opera.api.Callback;

/**
 * One class serves two task kinds, so the fields are untyped and each constructor fills them with
 * different types. run() casts them as the FlowRequests constructor stores them, so it must only
 * run on instances built with that constructor.
 */
public final class TouchStartTask implements AdsTaskRunner.Task, TouchTaskQueue.Task {

    public final Object owner;
    public final Object completionRunnable;
    public final Object callback;
    public final long timestamp;

    /**
     * The timestamp comes last here but second in the other constructor.
     */
    public TouchStartTask(AdsManager2.ConfigStore adsManager2, AdsManager2.ProviderKey providerKey, AdsUrlSource.Urls adsUrlSource, long timestamp) {
        this.owner = adsManager2;
        this.completionRunnable = providerKey;
        this.callback = adsUrlSource;
        this.timestamp = timestamp;
    }

    public TouchStartTask(FlowRequests flowRequests, long startTime, StartFlowRunnable completionRunnable, StartFlowCallback callback) {
        this.owner = flowRequests;
        this.timestamp = startTime;
        this.completionRunnable = completionRunnable;
        this.callback = callback;
    }

    @Override
    public final TouchTaskQueue.Request run() {
        FlowRequests flowRequests = (FlowRequests) this.owner;
        long startTime = this.timestamp;
        Runnable runnable = (Runnable) this.completionRunnable;
        Callback callback = (Callback) this.callback;
        int i = FlowRequests.ZERO;
        String value = ((TouchSettings.Source) flowRequests.settings).getValue();
        // Nothing to start without a value from the settings source.
        return value == null ? null : new FlowStartRequest(startTime, flowRequests, callback, runnable, value);
    }
}
