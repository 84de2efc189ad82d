/*
 * Work constraint filter for jobs that need a connected network. It reads NetworkState from the
 * shared connectivity tracker and counts a job as held back while the network is down.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;
import android.content.Context;
import android.os.Build;
import androidx.work.impl.constraints.NetworkState;

public final class NetworkConnectivityFilter extends BaseFilterAdapter {
    public NetworkConnectivityFilter(Context applicationContext, ServiceConfig serviceConfig) {
        super((ConnectivityState) SharedServices.getInstance(applicationContext, serviceConfig).tertiary);
    }

    @Override
    public final boolean hasConstraint(WorkSpec filterInput) {
        return filterInput.constraints.getRequiredNetworkType() == androidx.work.NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(Object o) {
        NetworkState networkInfoSnapshot = (NetworkState) o;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O the network must also be validated, so a connected but unvalidated
            // network counts as constrained; older versions check only the connection.
            return !(networkInfoSnapshot.isConnected() && networkInfoSnapshot.isValidated());
        }
        return !networkInfoSnapshot.isConnected();
    }
}
