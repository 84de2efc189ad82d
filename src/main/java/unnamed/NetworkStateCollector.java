/*
 * Fills a FlagRecord with the device's network state as read from ConnectivityManager: connected,
 * Wi-Fi connected, metered, roaming, background-data restriction, a LoadState for the active
 * network's coarse state and a DetailedNetworkState for its detailed state. Fields are addressed
 * by index, written as binary literals from 0 to 6. The caller's record is changed in place and
 * returned. Fields this run does not reach keep their earlier values, which happens when the
 * service is missing or there is no active network.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Collects the current network state into a {@link FlagRecord}.
 */
public final class NetworkStateCollector
{
    /**
     * Collects the current network state and includes it in a network state
     * update.
     *
     * @param networkState the {@code FlagRecord} to update
     * @return the filled in record
     */
    public static FlagRecord collectNetworkState(Context context, FlagRecord networkState)
    {
        // getSystemService can return null, and the next branch handles that case.
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        DetailedNetworkState detailedState;
        // VALUE_5 stays as the result when the service is missing, and also when the active
        // network's State matches none of the cases below, such as UNKNOWN.
        LoadState activeNetworkState = LoadState.VALUE_5;

        // Without a ConnectivityManager, only fields 0, 5 and 6 are written, as not connected,
        // VALUE_5 and UNSPECIFIED. Fields 1 to 4 are left as they were.
        if (cm == null)
        {
            networkState.setBooleanField(0b00000000000000000000000000000000, 1, false);
            networkState.setField(0b00000000000000000000000000000101, 1, activeNetworkState);
            networkState.setField(0b00000000000000000000000000000110, 1, DetailedNetworkState.UNSPECIFIED);
            return networkState;
        }


        // Check if there is a wifi network connected
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        networkState.setBooleanField(0b00000000000000000000000000000001, 1, wifiInfo != null && wifiInfo.isConnected());

        // Check if there is a active network connected
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // Connected requires an active network that reports isConnected; a null active network
        // counts as not connected.
        boolean networkConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        networkState.setBooleanField(0b00000000000000000000000000000000, 1, networkConnected);

        // Check if the active network is metered
        networkState.setBooleanField(0b00000000000000000000000000000010, 1, cm.isActiveNetworkMetered());


        // With no active network, roaming and fields 5 and 6 are skipped, so the record keeps its
        // previous values there.
        if (activeNetworkInfo != null)
        {
            networkState.setBooleanField(0b00000000000000000000000000000011, 1, activeNetworkInfo.isRoaming());

            NetworkInfo.State state = activeNetworkInfo.getState();

            // Maps the coarse State one to one; for example, CONNECTING gives VALUE_1 and
            // SUSPENDED gives VALUE_4.
            switch (state)
            {
                case CONNECTED:
                    activeNetworkState = LoadState.VALUE_0;
                    break;
                case CONNECTING:
                    activeNetworkState = LoadState.VALUE_1;
                    break;
                case DISCONNECTED:
                    activeNetworkState = LoadState.VALUE_2;
                    break;
                case DISCONNECTING:
                    activeNetworkState = LoadState.VALUE_3;
                    break;
                case SUSPENDED:
                    activeNetworkState = LoadState.VALUE_4;
                    break;
            }
            networkState.setField(0b00000000000000000000000000000101, 1, activeNetworkState);

            NetworkInfo.DetailedState detailedActiveNetworkState_ = activeNetworkInfo.getDetailedState();

            // Each detailed state maps to the DetailedNetworkState value of the same name.
            switch (detailedActiveNetworkState_)
            {
                case AUTHENTICATING:
                    detailedState = DetailedNetworkState.AUTHENTICATING;
                    break;
                case BLOCKED:
                    detailedState = DetailedNetworkState.BLOCKED;
                    break;
                case CAPTIVE_PORTAL_CHECK:
                    detailedState = DetailedNetworkState.CAPTIVE_PORTAL_CHECK;
                    break;
                case CONNECTED:
                    detailedState = DetailedNetworkState.CONNECTED;
                    break;
                case CONNECTING:
                    detailedState = DetailedNetworkState.CONNECTING;
                    break;
                case DISCONNECTED:
                    detailedState = DetailedNetworkState.DISCONNECTED;
                    break;
                case DISCONNECTING:
                    detailedState = DetailedNetworkState.DISCONNECTING;
                    break;
                case FAILED:
                    detailedState = DetailedNetworkState.FAILED;
                    break;
                case IDLE:
                    detailedState = DetailedNetworkState.IDLE;
                    break;
                case OBTAINING_IPADDR:
                    detailedState = DetailedNetworkState.OBTAINING_IPADDR;
                    break;
                case SCANNING:
                    detailedState = DetailedNetworkState.SCANNING;
                    break;
                case SUSPENDED:
                    detailedState = DetailedNetworkState.SUSPENDED;
                    break;
                case VERIFYING_POOR_LINK:
                    detailedState = DetailedNetworkState.VERIFYING_POOR_LINK;
                    break;
                // Reached only for a DetailedState value not named above.
                default:
                    detailedState = DetailedNetworkState.UNSPECIFIED;
                    break;
            }
            networkState.setField(0b00000000000000000000000000000110, 1, detailedState);
        }

        // The background restriction is read even without an active network, so field 4 is written
        // on every path past the null check.
        int status = cm.getRestrictBackgroundStatus();
        FourStateOption activeRestrictBackgroundState_;

        // Status values outside the three known constants become unspecified (0); the others keep
        // the platform's values (disabled 1, whitelisted 2, enabled 3).
        switch (status)
        {
            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED:
                activeRestrictBackgroundState_ = FourStateOption.THREE;
                break;
            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED:
                activeRestrictBackgroundState_ = FourStateOption.TWO;
                break;
            case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED:
                activeRestrictBackgroundState_ = FourStateOption.ONE;
                break;
            default:
                activeRestrictBackgroundState_ = FourStateOption.ZERO;
                break;
        }
        networkState.setField(0b00000000000000000000000000000100, 1, activeRestrictBackgroundState_);

        return networkState;
    }
}
