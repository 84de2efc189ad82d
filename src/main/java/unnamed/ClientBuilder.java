/*
 * Client factory for the API framework: buildClient ignores the options object and returns a new
 * ApiServiceClient bound to the given context, looper, settings and both connection callbacks.
 */
package unnamed;

import com.google.android.gms.common.internal.ClientSettings;
import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    public ClientBuilder() {
    }

    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings clientConfig,
                                                         Object obj,
                                                         com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks,
                                                         com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failedListener) {
        return new ApiServiceClient(context, looper, clientConfig, callbacks, failedListener);
    }
}
