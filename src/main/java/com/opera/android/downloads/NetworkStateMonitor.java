package com.opera.android.downloads;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;

import unnamed.ConcatUtil;
import unnamed.DispatchCallback9;
import unnamed.PrefsUtil;
import unnamed.SharedPreferencesSupplier;

/**
 * Starts and stops {@link DownloadBroadcastReceiver} and {@link DownloadService}.
 */
public final class NetworkStateMonitor
{
    /**
     * Application context.
     */
    public final Context appContext;

    /**
     * Shared preferences for internal state.
     */
    public final SharedPreferencesSupplier prefs;

    /**
     * Stores and notifies about downloads.
     */
    public final DownloadManager2 downloadStore;

    /**
     * {@code true} if there are any unfinished downloads that are running or wait to be
     * resumed.  Only valid if {@link #initialized} is {@code true}.
     */
    public boolean hasActiveDownloads;

    /**
     * {@code true} if this monitor has been initialized.  The state is only synced after that.
     */
    public boolean initialized;

    /**
     * Creates a monitor for all active downloads.
     *
     * @param context the application context.
     * @param downloadStore my downloads.
     */
    public NetworkStateMonitor(Context context, DownloadManager2 downloadStore)
    {
        // Removing or deleting a download cannot create an active one, so those events skip the
        // sync when nothing is active. Adding or restoring cannot end activity, so those skip it
        // when something is already active. A state change can go either way, so it always syncs.
        DownloadObserver observer = new DownloadObserver()
        {
            @Override
            public void onDownloadRemoved(DownloadItem2 c)
            {
                if (!hasActiveDownloads) return;
                syncState(NetworkStateMonitor.this);
            }

            @Override
            public void onDownloadDeleted(DownloadItem2 c)
            {
                if (!hasActiveDownloads) return;
                syncState(NetworkStateMonitor.this);
            }

            @Override
            public void onDownloadRestored(DownloadItem2 c)
            {
                if (hasActiveDownloads) return;
                syncState(NetworkStateMonitor.this);
            }

            @Override
            public void onDownloadAdded(DownloadItem2 download)
            {
                if (hasActiveDownloads) return;
                syncState(NetworkStateMonitor.this);
            }

            @Override
            public void onStateChanged(DownloadItem2 download)
            {
                syncState(NetworkStateMonitor.this);
            }
        };

        // The application context is kept rather than the caller's context.
        this.appContext = context.getApplicationContext();
        this.prefs = PrefsUtil.create(
                this.appContext, MainThread.executor, "download-service");
        this.downloadStore = downloadStore;
        downloadStore.addObserver(observer);

        OperaApplication app = (OperaApplication) context.getApplicationContext();
        app.getAccountProvider().addCallback(new DispatchCallback9(this, 3));
    }

    /**
     * Updates the state of this.
     */
    public static void syncState(NetworkStateMonitor monitor)
    {
        // Before initialization this does nothing. After it, setResumeEnabled runs only when the
        // computed value differs from the stored flag, so preferences and component states are
        // written only on transitions.
        if (!monitor.initialized) return;

        boolean hasActiveDownloads = monitor.hasActiveDownloadsNow();
        if (hasActiveDownloads != monitor.hasActiveDownloads)
        {
            monitor.hasActiveDownloads = hasActiveDownloads;
            monitor.setResumeEnabled(hasActiveDownloads);
        }
    }

    /**
     * Stores whether downloads need to be resumed and sets whether
     * {@link DownloadBroadcastReceiver} and {@link DownloadService} should be enabled.
     *
     * @param enabled {@code true} if active.
     */
    public final void setResumeEnabled(boolean enabled)
    {
        // Persisted as "need-resume" in the "download-service" preferences.
        ConcatUtil.putBoolean(this.prefs.get(), "need-resume", enabled);

        Context context = this.appContext;
        DownloadService.setEnabled(context, enabled);
        int state = enabled
                ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        ComponentName receiver = new ComponentName(context, DownloadBroadcastReceiver.class);
        // DONT_KILL_APP keeps the app process alive when the receiver's enabled state changes.
        context.getPackageManager().setComponentEnabledSetting(
                receiver, state, PackageManager.DONT_KILL_APP);

        // The job is only unscheduled here. Enabling does not schedule it.
        if (!enabled)
        {
            DownloadJobService.scheduleResume(context, false);
        }
    }

    /**
     * Returns whether there are any downloads that need to be resumed or are being downloaded.
     *
     * @return {@code true} if active.
     */
    public final boolean hasActiveDownloadsNow()
    {
        // A download counts if it is incomplete and either running or waiting to resume when
        // online. An empty store gives false.
        for (DownloadItem2 download : this.downloadStore.getDownloads())
        {
            if (download.isIncomplete() && (download.isRunning() || download.resumeWhenOnline))
            {
                return true;
            }
        }

        return false;
    }
}
