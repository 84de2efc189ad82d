package unnamed;

import androidx.work.impl.model.WorkSpec;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Logger;
import androidx.work.impl.constraints.NetworkState;

/**
 * A {@link BaseFilterAdapter} for work that requires a network that is not roaming.
 */
public final class NetworkNotRoamingController extends BaseFilterAdapter {
    static {
        Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(@NonNull Context context,
                                       @NonNull ServiceConfig serviceConfig) {
        // Listens to the shared network connectivity tracker for this context and config.
        super((ConnectivityState) SharedServices.getInstance(context, serviceConfig).tertiary);
    }

    @Override
    public boolean hasConstraint(@NonNull WorkSpec filterInput) {
        // Applies only to work whose required network type is NOT_ROAMING.
        return filterInput.constraints.getRequiredNetworkType() == androidx.work.NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(Object state) {
        // Any state that is not a NetworkState fails the cast.
        NetworkState networkInfoSnapshot = (NetworkState) state;
        return !networkInfoSnapshot.isConnected() ||
               !networkInfoSnapshot.isNotRoaming();
    }
}
