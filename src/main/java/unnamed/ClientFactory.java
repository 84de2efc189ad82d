/*
 * Client builder used when registering the API: each buildClient call makes a new ApiServiceClient
 * from the context, looper, client settings and both connection listeners.
 */
package unnamed;

import com.google.android.gms.common.internal.ClientSettings;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Builds the API client for this service.
 */
public final class ClientFactory extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings,
      Object options, GoogleApiClient.ConnectionCallbacks connectedListener,
      GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    // The options argument is not passed on, and the settings go last, after the two listeners.
    return new ApiServiceClient(context, looper, connectedListener, connectionFailedListener,
        clientSettings);
  }
}
