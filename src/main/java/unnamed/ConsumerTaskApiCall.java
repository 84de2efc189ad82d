/*
 * Task call that does no work itself: a(client, source) passes both arguments unchanged to the
 * accept method of the builder's field a.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

public final class ConsumerTaskApiCall extends TaskApiCall {
   public final TaskApiCall.a consumer;

   public ConsumerTaskApiCall(TaskApiCall.a builder, Feature[] features, boolean flag, int code) {
      super(features, flag, code);
      this.consumer = builder;
   }

   @Override
   public final void a(com.google.android.gms.common.api.Api.Client client, com.google.android.gms.tasks.TaskCompletionSource source) throws RemoteException {
      this.consumer.a.accept(client, source);
   }
}
