/*
 * Hands out PendingRequest3 objects that receive a ServiceResult once the ServiceHelper reports
 * the service ready. The first create call, made while no requests exist, registers the helper's
 * receiver. onServiceReady then sets ready, caches the result and delivers it to each pending
 * request. After that, the ready flag and cachedResult let new requests complete at creation.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.support.annotation.LoggingProperties;

import java.util.ArrayList;
import java.util.HashSet;

import org.chromium.base.ThreadUtils;

public final class ServiceConnectionManager implements ItemFactory {
    public final HashSet<PendingRequest3> pendingCallbacks = new HashSet<>();
    public boolean ready;
    public ServiceResult cachedResult;
    public final ServiceHelper serviceHelper;

    public ServiceConnectionManager() {
        ServiceHelper.Listener listener = new ServiceHelper.Listener() {
            @Override
            public final void onServiceReady(ServiceResult result) {
                Object lock = ThreadUtils.a;
                ready = true;
                cachedResult = result;
                // Iterating over a copy lets handlers change pendingCallbacks during delivery
                // without a ConcurrentModificationException from the HashSet.
                ArrayList<PendingRequest3> queue = new ArrayList<PendingRequest3>(pendingCallbacks);
                for (PendingRequest3 i : queue) {
                    i.result = result;
                    // A request whose callback is set is handled once: its callback is then
                    // cleared and done is reset to false. A request without a callback keeps the
                    // result with done set to true.
                    i.done = true;
                    ResultCallbacks.Callback callback = i.callback;
                    if (callback != null) {
                        ((ResultHandlers.Handler) callback).handle(result);
                        i.callback = null;
                        i.done = false;
                    }
                }
            }
        };

        ready = false;
        serviceHelper = new ServiceHelper(listener);
    }

    @Override
    public final BindingBase create() {

        Object lock = ThreadUtils.a;
        HashSet<PendingRequest3> pending = pendingCallbacks;
        // Registration is attempted only while no requests exist, and the bound flag prevents
        // registering twice. If registerReceiver returns null, bound stays false and
        // LoggingProperties.DisableLogging is called.
        if (pending.isEmpty()) {
            ServiceHelper helper = this.serviceHelper;
            if (!helper.bound) {
                Context context = AppContextHolder.context;
                IntentFilter filter = helper.filter;
                if (AppContextHolder.registerReceiver(context, helper.receiver, filter) != null) {
                    helper.bound = true;
                }
            }
            if (!helper.bound) {
                LoggingProperties.DisableLogging();
            }
        }

        PendingRequest3 request = new PendingRequest3(this);
        // Once the service has reported, a new request is completed at once with the cached
        // result, in the same steps as onServiceReady.
        if (ready) {
            ServiceResult result = cachedResult;
            request.result = result;
            request.done = true;
            ResultCallbacks.Callback callback = request.callback;
            if (callback != null) {
                ((ResultHandlers.Handler) callback).handle(result);
                request.callback = null;
                request.done = false;
            }

        }

        // Every request is added to the set, including one that was completed above.
        pending.add(request);
        return request;
    }
}
