/*
 * Builds the client for ClientApi. The options object must be a non-null ClientApi.Options, and
 * its three fields go to ApiServiceClient along with the context, looper, client settings and both
 * connection callbacks.
 */
package unnamed;

import com.google.android.gms.common.internal.ClientSettings;
import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.internal.Preconditions;

public final class ApiClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings gms, Object options,
            com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        ClientApi.Options casts = (ClientApi.Options)options;
        // Missing options fail here with a NullPointerException carrying this message, before any
        // client is built.
        Preconditions.checkNotNull(casts, "Setting the API options is required.");
        return new ApiServiceClient(context,
                looper, gms, casts.first, 0, casts.second, casts.third, connectionCallbacks, connectionFailedListener);
    }


}
