/*
 * Unregisters a listener, looked up by its key, on behalf of a Boolean task. Feature checks and
 * required features come from the registration stored under the key in the client state's
 * registrations map. Execution removes that entry and runs the registration's unregister action
 * with the client and the completion source. If the key is not registered, the task completes with
 * false instead.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

public final class FeatureCheckApiCall extends ApiCallTask2<Boolean> {
    public final ListenerHolder.ListenerKey<?> key;

    public FeatureCheckApiCall(ListenerHolder.ListenerKey<?> key, TaskCompletionSource<Boolean> taskCompletionSource) {
        super(4, taskCompletionSource);
        this.key = key;
    }

    @Override
    public final void notifyResult(TaskResult taskResult, boolean flag) {
    }

    @Override
    public final boolean hasFeatureAvailable(ApiRequest<?> clientState) {
        ObserverRegistration observerBinding = (ObserverRegistration) clientState.registrations.get(this.key);
        // Gives false when nothing is registered under the key, so a missing registration never
        // counts as having the feature.
        return observerBinding != null && observerBinding.subject.featureCheckEnabled;
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiRequest<?> clientState) {
        ObserverRegistration observerBinding = (ObserverRegistration) clientState.registrations.get(this.key);
        if (observerBinding == null) {
            // Gives null rather than an empty array when the key is not registered.
            return null;
        }
        return observerBinding.subject.features;
    }

    @Override
    public final void doExecute(ApiRequest<?> clientState) throws RemoteException {
        // The entry is removed before unregistering, so running this a second time with the same
        // key finds nothing and resolves false.
        ObserverRegistration binding = (ObserverRegistration) clientState.registrations.remove(this.key);
        TaskCompletionSource<Boolean> source = this.completer;
        if (binding != null) {
            ((Registration) binding.listener).unregister.action.accept(clientState.client, source);
            ListenerHandle handle = binding.subject.holder;
            // Clearing the handle's listener and holder drops its references once the unregister
            // action has been started.
            handle.listener = null;
            handle.holder = null;
            return;
        } else {
            // trySetResult leaves a task that is already complete unchanged instead of throwing.
            source.trySetResult(false);
        }
    }
}
