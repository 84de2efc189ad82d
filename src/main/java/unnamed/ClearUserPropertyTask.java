/*
 * Clears a conditional user property when run, forwarding the name, origin and bundle to the
 * client's remote service.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ClearUserPropertyTask extends AnalyticsTask {
    public final Analytics2 client;

    public final String name;

    public final String origin;

    public final Bundle params;

    public ClearUserPropertyTask(Analytics2 client, String name, String origin, Bundle bundle) {
        super(client, true);
        this.client = client;
        this.name = name;
        this.origin = origin;
        this.params = bundle;
    }

    @Override
    public final void execute() throws RemoteException {
        IMeasurementProxy service = this.client.remoteConfig;
        // The check runs before the remote call, so a missing service fails here; a
        // RemoteException from the call propagates out of execute.
        Checks.checkNotNull(service);
        service.clearConditionalUserProperty(this.name, this.origin, this.params);
    }
}
