/*
 * Holds four values in Object fields for two uses. One constructor takes analytics load-error
 * data; the other takes a FlowRequests, a key and two callbacks. run works with the second form
 * only: it builds a KeyRequest carrying the keystore's current auth token, or returns null when
 * there is no token.
 */
package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.FlowRequests;
import com.opera.api.Callback;

import java.io.IOException;

public final class TouchRequestTask implements ListenerSet.ListenerEvent, DeviceRepository.KeyStoreJob {
    public final Object session;
    public final Object key;
    public final Object success;
    public final Object failure;
    public final boolean isPrivate;

    public TouchRequestTask(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime source, RequestHeaders requestHeaders, com.google.android.exoplayer2.source.MediaLoadData actionListener, IOException exception, boolean isPrivate) {
        this.session = source;
        this.key = requestHeaders;
        this.success = actionListener;
        this.failure = exception;
        this.isPrivate = isPrivate;
    }

    /**
     * isPrivate is always true through this constructor.
     */
    public TouchRequestTask(FlowRequests flowRequests, Long key, Callback requestHttpHandler, Callback resultForwarder) {
        this.session = flowRequests;
        this.isPrivate = true;
        this.key = key;
        this.success = requestHttpHandler;
        this.failure = resultForwarder;
    }

    @Override
    public final void invoke(Object callback) {
        ((ResultCallback) callback).getClass();
    }

    @Override
    public final DeviceRepository.CancellableTask run() {
        KeyRequest request;
        // These casts require an instance from the second constructor; one from the first throws
        // ClassCastException.
        FlowRequests flowRequests = (FlowRequests) this.session;
        boolean isPrivate = this.isPrivate;
        Long key = (Long) this.key;
        Callback signHandler = (Callback) this.success;
        Callback failureHandler = (Callback) this.failure;
        String currentKey = flowRequests.keyStore.getAuthToken();
        // Without an auth token no job is made, and null is returned in place of a request.
        if (currentKey == null) {
            request = null;
        } else {
            request = new KeyRequest(flowRequests, signHandler, failureHandler, key, currentKey, isPrivate);
        }
        return request;
    }
}
