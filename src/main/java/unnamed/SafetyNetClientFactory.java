/*
 * Client builder for the SafetyNet Api descriptor. For each client requested it constructs
 * com.google.android.gms.internal.safetynet.zzx from the context, looper, client settings and both
 * connection callbacks.
 */
package unnamed;

import com.google.android.gms.common.internal.ClientSettings;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class SafetyNetClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The options object must be NoOptions, or the cast throws. It is not handed to the
        // client.
        Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions) obj;
        return new com.google.android.gms.internal.safetynet.zzx(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
