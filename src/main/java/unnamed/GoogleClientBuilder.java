/*
 * Serves as the client builder for a Google Play services Api. Each buildClient call creates a new
 * ClientConnection from the given context, looper, settings and listeners, and the options
 * argument is not passed on.
 */
package unnamed;

import com.google.android.gms.common.internal.ClientSettings;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleClientBuilder
        extends Api.AbstractClientBuilder
{
	@Override
	public final Api.Client buildClient(final Context context, final Looper looper, final ClientSettings config, final Object options, final GoogleApiClient.ConnectionCallbacks callbacks, final GoogleApiClient.OnConnectionFailedListener failedListener) {
		return new ClientConnection(context, looper, config, callbacks, failedListener);
	}
}
