/*
 * Builds the Play services client for an API that takes no options. It returns a library service
 * client made from the context, looper, client settings and both connection listeners.
 */
package unnamed;

import com.google.android.gms.common.internal.ClientSettings;
import android.content.Context;
import android.os.Looper;

public final class ClientBuilder2 extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings clientConfig, Object obj, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failureListener) {
        // The cast throws ClassCastException if options of another type are passed. The value is
        // not used afterwards.
        com.google.android.gms.common.api.Api.ApiOptions.NoOptions options = (com.google.android.gms.common.api.Api.ApiOptions.NoOptions) obj;
        return new com.google.android.gms.common.internal.service.zah(context, looper, clientConfig, connectionCallbacks, failureListener);
    }
}
