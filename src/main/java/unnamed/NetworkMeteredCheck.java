/*
 * Reports whether the connectivity manager's active network is metered, asking
 * isActiveNetworkMetered directly.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkMeteredCheck {
    public static boolean isMetered(final ConnectivityManager connectivityManager) {
        return connectivityManager.isActiveNetworkMetered();
    }
}
