/*
 * Forwards API calls straight to the per-key client held in the GmsClient's state. execute first
 * registers each call in the state's queue and links it to the queue's result listener. It then
 * either calls m on the client or gives the call a status. A DeadObjectException is handed to the
 * GmsClient through handleFailure, and a suspension is passed on to the client's callbacks.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.api.Result;

public final class GmsConnectionCallbacks implements ApiClientCallbacks {
   public final GmsClient client;

   public GmsConnectionCallbacks(GmsClient client) {
      this.client = client;
   }

   @Override
   public final void connect() {
   }

   @Override
   public final void disconnect() {
   }

   @Override
   public final boolean isConnected() {
      this.client.state.getClass();
      this.client.notifyConnectionLost(null);
      return true;
   }

   @Override
   public final void onConnected(Bundle connectionHint) {
   }

   @Override
   public final void onConnectionSuspended(int cause) {
      this.client.notifyConnectionLost(null);
      this.client.callbacks.dispatchSuspended(cause);
   }

   @Override
   public final void reportFailure(ConnectionResult result, com.google.android.gms.common.api.Api<?> api, boolean allowedToConnect) {
   }

   @Override
   public final com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl enqueue(ApiMethodCall task) {
      this.execute(task);
      return task;
   }

   @Override
   public final <A extends com.google.android.gms.common.api.Api.AnyClient, T extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<? extends com.google.android.gms.common.api.Result, A>> T execute(T apiCall) {
      GmsClient client = this.client;
      try {
         // The call is added to pending and linked to the result listener before any check, so
         // calls that only get a status below are still registered with the queue.
         QueueManager queue = client.state.queue;
         queue.pending.add(apiCall);
         apiCall.g.set(queue.resultListener);
         ClientState state = client.state;
         com.google.android.gms.common.api.Api.ClientKey key = apiCall.o;
         com.google.android.gms.common.api.Api.Client apiClient = state.clients.get(key);
         // A key with no entry in state.clients means the API was never requested, and
         // checkNotNull throws with this message.
         Preconditions.checkNotNull(apiClient, "Appropriate Api was not requested.");
         // Only a client that is disconnected and whose key is in client.pending gets status 17
         // without m being called. A disconnected client whose key is not in pending still reaches
         // m.
         if (!apiClient.isConnected() && client.pending.containsKey(key)) {
            apiCall.n(new Status(17, null));
            return apiCall;
         }

         try {
            apiCall.m(apiClient);
            return apiCall;
         } catch (DeadObjectException e) {
            apiCall.n(new Status(8, null, e.getLocalizedMessage()));
            throw e;
         } catch (RemoteException e) {
            apiCall.n(new Status(8, null, e.getLocalizedMessage()));
            return apiCall;
         }
      } catch (DeadObjectException e) {
         // The remote side is gone; let the client recover the connection.
         client.handleFailure(new ConnectionFailureHandler(this, this));
         return apiCall;
      }
   }
}
