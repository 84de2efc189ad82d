/*
 * State of a Google API client holder before it connects, working on the holder's lock, condition
 * and client map. In this state enqueue adds calls to the API client's pending list and execute
 * throws. The connection callbacks do nothing.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

import java.util.Collections;

public final class DisconnectedState implements ApiClientCallbacks {
    public final ClientStateHolder holder;

    public DisconnectedState(ClientStateHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl enqueue(PendingApiCall request) {
        // The queued call is returned to the caller as the same object.
        this.holder.apiClient.pendingCalls.add(request);
        return request;
    }

    @Override
    public final <A extends Api.AnyClient, T extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<? extends com.google.android.gms.common.api.Result, A>> T execute(T t) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public final void connect() {
        ClientStateHolder holder = this.holder;
        // Disconnects every client in the holder, then resets the required scopes to an empty set.
        for (Api.Client client : holder.clients.values()) {
            client.disconnect();
        }
        holder.apiClient.requiredScopes = Collections.emptySet();
    }

    @Override
    public final void disconnect() {
        ClientStateHolder holder = this.holder;
        // The swap to a ConnectingState happens under the holder's lock. The new state starts
        // connecting before signalAll, so threads waiting on the condition wake to a state that
        // has already begun.
        holder.lock.lock();
        try {
            ConnectingState connectingState = new ConnectingState(holder, holder.clientSettings, holder.apiRequirements, holder.apiAvailability, holder.clientBuilder, holder.lock, holder.context);

            holder.state = connectingState;
            holder.state.connect();
            holder.condition.signalAll();
        } finally {
            holder.lock.unlock();
        }
    }

    @Override
    public final void reportFailure(ConnectionResult connectionResult, Api<?> api, boolean flag) {
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final boolean isConnected() {
        return true;
    }
}
