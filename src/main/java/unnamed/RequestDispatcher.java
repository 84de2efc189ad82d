/*
 * Sends one request to several sources and gathers their answers through a CompletionGate sized to
 * the number of callbacks it expects. Each item goes to the transport callback, the names and
 * params go to the subscriber callback, and the key is registered with the listener registry. Each
 * PendingRequest adds itself to activeRequests when it is built, and finish removes it.
 */
package unnamed;

import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

//  This class dispatches a request to all configured data sources
//  (transport, subscriber, listener) and waits for all of their responses.

public final class RequestDispatcher implements ResultCallback7 {

    public final ResultCallback13 transportCallback;

    public final ResultCallback14 subscriberCallback;

    public final ListenerRegistry listenerRegistry;

    /**
     * This set holds every PendingRequest between its construction and finish. It is not
     * synchronized and keeps insertion order.
     */
    public final LinkedHashSet activeRequests;

    public RequestDispatcher(
        ResultCallback13 transportFactory,
        ResultCallback14 subscriberFactory,
        ListenerRegistry listenerFactory)
    {
        this.transportCallback = transportFactory;
        this.subscriberCallback = subscriberFactory;
        this.listenerRegistry = listenerFactory;
        this.activeRequests = new LinkedHashSet();
    }


    @Override
    public final void onResult(RequestModel.Request request, DelegatingCallback callback) {
        // Building the PendingRequest starts all dispatching; no reference is kept here, since
        // activeRequests and the callbacks hold it.
        new PendingRequest(request, callback);
    }


    public final class PendingRequest {

        public final RequestModel.Request request;

        public final Callback<Either<RequestModel.Response, List<OnboardingConfig>>> responseCallback;

        public final List<ResultData> pendingItems;

        public final List<OnboardingConfig> results;

        public final CompletionGate completionGate;

        public PendingRequest(RequestModel.Request request, DelegatingCallback responseCallback) {
            this.request = request;
            this.responseCallback = responseCallback;
            // Both lists are wrapped so that adds from different callbacks are serialized.
            this.pendingItems = Collections.synchronizedList(new ArrayList());
            this.results = Collections.synchronizedList(new ArrayList());

            activeRequests.add(this);

            List<ResultData> items = request.items;

            //  one response per item, plus one from the subscriber and one from the listener registry.
            int callbackCount = items.size() + 1 + 1;

            DispatchRunnable4 dispatchTask = new DispatchRunnable4(this, 18);
            // The gate is created before any source is called, so callbacks that answer right away
            // can already count down. With 3 items, it waits for 5 callbacks.
            this.completionGate = new CompletionGate(callbackCount, dispatchTask);

            for (ResultData item : items) {
                // Each item is sent on its own, under the same request key.
                transportCallback.onResult(request.key, item, new ResultRouter(this, 5));
            }

            RequestModel.Request current = this.request;
            subscriberCallback.onResult(current.names, current.params, new CallbackDispatcher5(this, 2));

            listenerRegistry.register(this.request.key, new ResultCallbackBase(this, 6));
        }

        /** Leaves the dispatcher's active requests (its completion does this before answering). */
        public final void finish() {
            activeRequests.remove(this);
        }

    }

}
