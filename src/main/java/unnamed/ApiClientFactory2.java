/*
 * Client builder that answers the Api.AbstractClientBuilder callback by creating an
 * ApiServiceClient wired to the given context, looper, client settings and both connection
 * listeners.
 */
package unnamed;

import com.google.android.gms.common.internal.ClientSettings;
import android.content.Context;
import android.os.Looper;

public final class ApiClientFactory2 extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object commonOptions,
                               com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                               com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failureListener) {
        // The commonOptions argument is not forwarded, so an options object passed by the caller
        // has no effect on the client.
        return new ApiServiceClient(context, looper, settings, connectionCallbacks, failureListener);
    }
}
