/*
 * Network callback for the download service: when a network is lost, it posts a RunnableTask of
 * kind 14, holding this callback, to the main thread instead of acting on the callback's own
 * thread.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import com.opera.android.downloads.DownloadService;
import com.opera.android.utilities.MainThread;

public final class DownloadNetworkCallback extends ConnectivityManager.NetworkCallback {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final DownloadService service;

    public DownloadNetworkCallback(DownloadService service) {
        this.service = service;
    }

    @Override
    public final void onLost(Network network) {
        MainThread.post(new RunnableTask(this, 14));
    }
}
