/*
 * Builds the Google Play services API client: buildClient passes the context, looper, client
 * settings and both connection listeners to a new PlayServicesClient2.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

public final class GmsClientBuilder2 extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(
            Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object options, com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks,
            com.google.android.gms.common.api.internal.OnConnectionFailedListener connectionFailedListener) {
        // The options must be an Api.ApiOptions.NoOptions or the cast throws ClassCastException;
        // nothing from them reaches the client.
        Api.ApiOptions.NoOptions clientOptions = (Api.ApiOptions.NoOptions) options;
        return new PlayServicesClient2(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
