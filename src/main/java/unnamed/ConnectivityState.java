package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.net.ConnectivityManagerCompat;
import androidx.work.impl.constraints.NetworkState;

/**
 * Tracks the state of the active network for the network constraint (NetworkConnectivityFilter):
 * connected, validated, metered and not roaming. From API 24 the default network's callback tells
 * of changes, before that the connectivity broadcast.
 */
public final class ConnectivityState extends ConstraintTracker<NetworkState> {
    public final ConnectivityManager connectivityManager;
    public final ConnectivityManager.NetworkCallback networkCallback;
    public final BroadcastReceiver broadcastReceiver;

    public ConnectivityState(Context context, ServiceConfig config) {
        super(context, config);
        this.connectivityManager = (ConnectivityManager) this.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                    setState(getCurrentValue());
                }

                @Override
                public void onLost(Network network) {
                    setState(getCurrentValue());
                }
            };
            this.broadcastReceiver = null;
        } else {
            this.networkCallback = null;
            this.broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                        setState(getCurrentValue());
                    }
                }
            };
        }
    }

    @Override
    public NetworkState getCurrentValue() {
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        boolean validated = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities capabilities =
                    this.connectivityManager.getNetworkCapabilities(this.connectivityManager.getActiveNetwork());
            validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        boolean metered = ConnectivityManagerCompat.isActiveNetworkMetered(this.connectivityManager);
        boolean notRoaming = info != null && !info.isRoaming();
        return new NetworkState(connected, validated, metered, notRoaming);
    }

    @Override
    public void startTracking() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.connectivityManager.registerDefaultNetworkCallback(this.networkCallback);
        } else {
            this.appContext.registerReceiver(this.broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void stopTracking() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
            } else {
                this.appContext.unregisterReceiver(this.broadcastReceiver);
            }
        } catch (IllegalArgumentException | SecurityException e) {
            // Not registered.
        }
    }
}
