package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Builds the client of the internal sign-in API (SignInConstants makes one beside the builder of
 * SignIn.API). Sign-in is a stand-in here, as for SignInClientBuilder: the client is
 * ApiServiceClient, which never connects, so no account is ever signed in.
 */
public final class AuxiliaryClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return new ApiServiceClient(context, looper, connectionCallbacks, connectionFailedListener, clientSettings);
    }
}
