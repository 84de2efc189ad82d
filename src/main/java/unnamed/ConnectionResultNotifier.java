/*
 * Runnable that applies a connection result to a ServiceConnectionTracker's client, and does
 * nothing if the tracker's manager holds no connection under its API key. On success it marks the
 * service ready and fetches the remote service. A client that requires sign-in is given the
 * account accessor and scopes; any other client gets no accessor and its connectionless scopes. On
 * failure it passes the result to the connection.
 */
package unnamed;

import android.support.annotation.LoggingProperties;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

public final class ConnectionResultNotifier implements Runnable {
    public final ServiceConnectionTracker owner;
    public final ConnectionResult result;

    public ConnectionResultNotifier(ServiceConnectionTracker tracker, ConnectionResult connectionResult) {
        this.owner = tracker;
        this.result = connectionResult;
    }

    @Override
    public final void run() {
        ServiceConnectionTracker owner = this.owner;
        ClientConnection connection = (ClientConnection) owner.manager.connections.get(owner.apiKey);
        if (connection != null) {
            if (this.result.isSuccess()) {
                owner.serviceReady = true;
                Api.Client client = owner.client;
                if (client.requiresSignIn()) {
                    if (owner.serviceReady) {
                        com.google.android.gms.common.internal.IAccountAccessor accountAccessor = owner.accountAccessor;
                        // A sign-in client with no account accessor yet gets no remote service
                        // call here.
                        if (accountAccessor != null) {
                            client.getRemoteService(accountAccessor, owner.scopes);
                        }
                    }
                } else {
                    try {
                        client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
                    } catch (SecurityException e) {
                        LoggingProperties.DisableLogging();
                        client.disconnect("Failed to get service from broker.");
                        connection.onConnectionFailed(new ConnectionResult(10), null);
                    }
                }
            } else {
                connection.onConnectionFailed(this.result, null);
            }
        }
    }
}
