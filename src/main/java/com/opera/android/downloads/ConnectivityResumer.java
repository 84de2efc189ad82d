/*
 * Resumes waiting downloads when the network is up, then has the service watch the network. The
 * constructor keeps the service binder. run first calls the private helper, which resumes
 * downloads if a connection exists. It then registers a default-network callback on the service.
 * If no network is connected at that point, it reports the lost connection to the service straight
 * away.
 */
package com.opera.android.downloads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.opera.android.OperaApplication;

import unnamed.DownloadNetworkCallback;

/**
 * Resumes downloads that wait for the network if it is available and registers the
 * network callback of {@link DownloadService}.
 */
public final class ConnectivityResumer implements Runnable
{
    /**
     * The binder's outer service is the Context for both ConnectivityManager lookups, and it
     * receives the network callback.
     */
    public final DownloadService.ServiceBinder binder;

    public ConnectivityResumer(DownloadService.ServiceBinder binder)
    {
        this.binder = binder;
    }

    @Override
    public final void run()
    {
        // This step comes before registration, and it still runs when no ConnectivityManager
        // exists, because the helper then treats the network as connected.
        notifyDownloadsOfConnectivityChange();

        DownloadService service = this.binder.outer;
        ConnectivityManager conman = (ConnectivityManager)
                service.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (conman != null)
        {
            // The callback is kept on the service, so the field holds the same instance that gets
            // registered.
            service.networkCallback = new DownloadNetworkCallback(service);
            conman.registerDefaultNetworkCallback(service.networkCallback);

            NetworkInfo activeNetwork = conman.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected())
            {
                // No network right now, so tell the service.
                service.onConnectionLost();
            }
        }
    }

    private void notifyDownloadsOfConnectivityChange()
    {
        Context context = this.binder.outer;
        ConnectivityManager conman = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Without a connectivity manager the network is assumed to be available.
        boolean connected = true;
        if (conman != null)
        {
            NetworkInfo activeNetwork = conman.getActiveNetworkInfo();
            // A null active network counts as disconnected, the same as a network that is present
            // but not connected.
            connected = (activeNetwork != null && activeNetwork.isConnected());
        }

        if (connected)
        {
            for (DownloadItem2 download : ((OperaApplication) context.getApplicationContext())
                                           .getTabManager().downloadManager.getDownloads())
            {
                // Only incomplete, non-running downloads flagged resumeWhenOnline are resumed;
                // others are skipped.
                if (download.isIncomplete() && !download.isRunning() && download.resumeWhenOnline)
                    download.resume();
            }
        }
    }
}
