/*
 * Builds a Google Play services API client: the options object is cast to MessageBus.Options, and
 * its device, listener and extras are forwarded to a new ApiServiceClient with the callbacks.
 */
package unnamed;

import com.google.android.gms.common.internal.ClientSettings;
import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.internal.Preconditions;

public final class ApiClientFactory3
        extends com.google.android.gms.common.api.Api.AbstractClientBuilder {

    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object o,
            com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failureListener) {
        MessageBus.Options options = (MessageBus.Options) o;

        // Null options fail here with a NullPointerException carrying this message. A non-Options
        // object has already failed the cast above with ClassCastException.
        Preconditions.checkNotNull(options, "Setting the API options is required.");
        return new ApiServiceClient(context, looper, settings, options.device, 0, options.listener, options.extras, callbacks, failureListener);

    }
}
