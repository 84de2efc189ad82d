package unnamed;

import android.net.ConnectivityManager;

/**
 * Names of the active network's type (ConnectivityManager.TYPE_*, -1 when offline) as sent in ad
 * requests.
 */
public final class ConnectionTypes {
    private ConnectionTypes() {
    }

    public static String toName(int type) {
        switch (type) {
            case -1:
                return "none";
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                return "cellular";
            default:
                return "other";
        }
    }
}
