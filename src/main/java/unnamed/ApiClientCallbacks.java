/*
 * Declares the calls a Google Play services API client offers: connection state, connect and
 * disconnect, and the connected and suspended callbacks. It also turns an ApiCall into an
 * ApiMethodImpl, executes such a method and returns it with its own type, and reports a connection
 * failure for a given Api.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ApiClientCallbacks {

    public abstract boolean isConnected();

    public abstract void onConnectionSuspended(int i);

    public abstract void onConnected(Bundle bundle);

    public abstract void disconnect();

    public abstract void connect();

    public abstract com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl createCall(ApiCall call);

    public abstract <A extends com.google.android.gms.common.api.Api.AnyClient, T extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<? extends com.google.android.gms.common.api.Result, A>> T execute(T paramT);

    public abstract void reportFailure(ConnectionResult connectionResult, com.google.android.gms.common.api.Api<?> api, boolean b);

}
