package unnamed;


import com.opera.android.downloads.NetworkStateMonitor;

/**
 * A task run on a target, by kind. Kind 13 (NetworkStateMonitor, once the download service is
 * ready): the monitor starts from the stored "need-resume" flag and syncs its state from then on
 * (syncState does nothing before this).
 *
 * Kind 2 (ItemStateController.refresh's background step, handed to submitBackground as a Mapper)
 * is not told and not written.
 */
public final class IndexedTask implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 13) {
            NetworkStateMonitor monitor = (NetworkStateMonitor) target;
            monitor.hasActiveDownloads =
                    monitor.prefs.get().getBoolean("need-resume", false);
            monitor.initialized = true;
            NetworkStateMonitor.syncState(monitor);
        }
    }
}
