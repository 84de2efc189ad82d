/*
 * Task call that runs on a connected FidoBrowserClient: it sends the stored browser public-key
 * credential request options to the client's service, with a ResultCallbackAdapter that completes
 * the given task source.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;

public final class BrowserRequestApiCall extends TaskApiCall<FidoBrowserClient, CredentialResult> {
   public final BrowserPublicKeyCredentialRequestOptions requestOptions;

   public BrowserRequestApiCall(BrowserPublicKeyCredentialRequestOptions options) {
      this.requestOptions = options;
   }

   @Override
   public final void a(com.google.android.gms.common.api.Api.Client client, com.google.android.gms.tasks.TaskCompletionSource source) throws RemoteException {
      // The client must be a FidoBrowserClient, or the cast throws before any request is sent.
      com.google.android.gms.common.internal.BaseGmsClient gmsClient = (FidoBrowserClient) client;
      ResultCallbackAdapter callback = new ResultCallbackAdapter(source);
      ((ServiceStub) gmsClient.getService()).sendRequest(callback, this.requestOptions);
   }
}
