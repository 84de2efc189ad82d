/*
 * A cancellable task that, when run, starts a FetchMessagesRequest on the stored FlowRequests
 * using the stored callbacks and tag.
 */
package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.FetchMessagesRequest;
import com.opera.android.touch.FlowRequests;
import com.opera.api.Callback;

public final class TouchTaskFactory implements DeviceRepository.CancellableTask {
    public final FlowRequests touchEngine;
    public final Callback successCallback;
    public final Callback failureCallback;
    public final String tag;

    public TouchTaskFactory(FlowRequests touchEngine, Callback successCallback, Callback failureCallback, String tag) {
        this.touchEngine = touchEngine;
        this.tag = tag;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public final Cancellable run() {
        FlowRequests internal = this.touchEngine;
        // Throws a NullPointerException if no FlowRequests was supplied, before any request is
        // built.
        internal.getClass();
        // The request constructor takes the failure callback before the success callback, the
        // reverse of this class's constructor order.
        return new FetchMessagesRequest(internal, this.failureCallback, this.successCallback, this.tag);
    }
}
