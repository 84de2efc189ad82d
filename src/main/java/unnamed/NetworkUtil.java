package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

/** The device's network connection. */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Whether there is a connected network now. */
    public static boolean isConnected() {
        ConnectivityManager manager = connectivity();
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** A registration for network changes: onChange runs each time a network comes or goes. */
    public static final class ConnectivityRegistration extends ConnectivityManager.NetworkCallback {
        public final Runnable onChange;
        private boolean registered;

        public ConnectivityRegistration(Runnable onChange) {
            this.onChange = onChange;
        }

        public void register() {
            ConnectivityManager manager = connectivity();
            if (!registered && manager != null) {
                manager.registerDefaultNetworkCallback(this);
                registered = true;
            }
        }

        public void unregister() {
            ConnectivityManager manager = connectivity();
            if (registered && manager != null) {
                manager.unregisterNetworkCallback(this);
                registered = false;
            }
        }

        @Override
        public void onAvailable(Network network) {
            onChange.run();
        }

        @Override
        public void onLost(Network network) {
            onChange.run();
        }
    }
}
