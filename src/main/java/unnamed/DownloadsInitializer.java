/*
 * Builds and wires the download subsystem in one constructor. The manager is created first, the
 * store and the notifier subscribe to it as observers, and the speed tracker, network monitor,
 * database and VPN watcher each receive the manager. Follow-up work is not run here but queued on
 * the manager's events list: the database task is added first, then the TaskRunnable9 task, which
 * receives this initializer, the context and the scanner.
 */
package unnamed;

import android.content.Context;

import com.opera.android.downloads.DownloadDatabase;
import com.opera.android.downloads.DownloadManager2;
import com.opera.android.downloads.DownloadNotifier;
import com.opera.android.downloads.DownloadSpeedTracker;
import com.opera.android.downloads.DownloadStore;
import com.opera.android.downloads.NetworkStateMonitor;
import com.opera.android.downloads.VpnDownloadWatcher;
import com.opera.android.vpn.VpnController;

import org.chromium.components.download.DownloadCollectionBridge;

public final class DownloadsInitializer {
    public final DownloadManager2 downloadManager;
    public final DownloadSpeedTracker downloadQueue;
    public final DownloadStore downloadStore;
    public final DownloadDatabase downloadDatabase;

    public DownloadsInitializer(Context context, Dispatcher2 scanner, VpnController vpnController) {
        downloadManager = new DownloadManager2(context);
        downloadStore = new DownloadStore(context);
        downloadManager.addObserver(downloadStore.observer);
        DownloadNotifier notifier = new DownloadNotifier(context);
        downloadManager.addObserver(notifier.observer);
        downloadQueue = new DownloadSpeedTracker(downloadManager);
        new NetworkStateMonitor(context, downloadManager);
        downloadDatabase = new DownloadDatabase(context);
        TaskRunnable13 dbInitTask = new TaskRunnable13(downloadDatabase, 6, downloadManager);
        PendingTasks<Runnable> events = downloadManager.events;
        events.add(dbInitTask);

        CollectionSink sink = new CollectionSink();
        // The sink becomes the bridge's static collection handler inside a disk-access scope, and
        // try-with-resources closes that scope right after the assignment.
        try (DiskAccessScope scope = DiskAccessScope.open()) {
            DownloadCollectionBridge.b = sink;
        }
        new VpnDownloadWatcher(scanner, vpnController, downloadManager);
        events.add(new TaskRunnable9(2, this, context, scanner));
    }
}
