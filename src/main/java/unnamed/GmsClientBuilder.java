/*
 * Supplies the client-building hook for a Google Play services API. Each buildClient call returns
 * a new GmsClientImpl made from the context, looper, client settings and both connection
 * listeners; specOptions is accepted but not passed on.
 */
package unnamed;

import com.google.android.gms.common.internal.ClientSettings;
import android.content.Context;
import android.os.Looper;

public final class GmsClientBuilder
        extends com.google.android.gms.common.api.Api.AbstractClientBuilder
{
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object specOptions, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectedListener, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
    {
        return new GmsClientImpl(context, looper, clientSettings, connectedListener, connectionFailedListener);
    }
}
