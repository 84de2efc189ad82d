/*
 * Pauses downloads and retries them later around VPN changes, and watches download updates to
 * track which ones need a retry. Retry mode turns on when the VPN is active, allowed and reports
 * status 2. `refreshVpnState` acts only on a change of that mode. On entering it, active downloads
 * are paused, resumable ones are recorded in `pendingIds`, and a background `retryPaused` is
 * scheduled after 100 ms. `scheduled` keeps at most one retry task outstanding. Download updates
 * with status 2 and error code 15 or 17 add to the pending set, while completion, removal and
 * other non-zero statuses take ids out.
 */
package com.opera.android.downloads;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import com.opera.android.vpn.VpnController;
import unnamed.ConcatUtil;
import unnamed.Iterators;
import unnamed.ChainedTask;
import unnamed.TaskExecutor;

public final class VpnDownloadWatcher extends DownloadObserver implements VpnController.Observer {

    public final VpnController vpn;
    public final DownloadManager2 downloadManager;
    public final HashSet<Long> pendingIds = new HashSet<>();
    public final TaskExecutor taskRunner;
    /**
     * True while a retry task is posted and not yet run. The task clears it when it starts.
     */
    public boolean scheduled;
    /**
     * Last computed retry mode, seeded at construction so that a VPN already in status 2 does not
     * trigger a pause on the first refresh.
     */
    public boolean scheduleRetry;

    public VpnDownloadWatcher(TaskExecutor taskRunner, VpnController vpn, DownloadManager2 downloadManager) {
        this.taskRunner = taskRunner;
        this.vpn = vpn;
        this.downloadManager = downloadManager;
        vpn.addObserver(this);
        downloadManager.addObserver(this);
        scheduleRetry = vpn.isVpnActive() && vpn.isVpnAllowed() && vpn.getVpnStatus() == 2;
    }

    @Override
    public void onVpnStateChanged() {
        refreshVpnState();
    }

    @Override
    public void onVpnSettingsChanged() {
        refreshVpnState();
    }

    public void refreshVpnState() {
        // Starts from the previous mode. An active, allowed VPN with a status other than 2 keeps
        // the current mode, while an inactive or disallowed VPN always turns it off.
        boolean enableRetry = scheduleRetry;
        if (vpn.isVpnActive() && vpn.isVpnAllowed()) {
            if (vpn.getVpnStatus() == 2) {
                enableRetry = true;
            }
        } else {
            enableRetry = false;
        }
        // Only a transition matters, and only off-to-on does any work. Turning retry mode off
        // pauses or schedules nothing.
        if (enableRetry == scheduleRetry) return;

        scheduleRetry = enableRetry;
        if (scheduleRetry) {
            for (DownloadItem2 item : downloadManager.getDownloads()) {
                if (item.isActive() && !pendingIds.contains(item.id)) {
                    boolean cantResume = !item.canResume();
                    // Non-resumable downloads are paused only when their state is 2, and never
                    // queued, because they cannot be resumed by the retry.
                    if (cantResume && item.state != 2) {
                        continue;
                    }
                    item.pause();
                    if (!cantResume) pendingIds.add(item.id);
                }
            }
            scheduleRetryTask();
        }
    }

    public void scheduleRetryTask() {
        // Without pending ids there is nothing to retry, so no task is posted.
        if (scheduled || pendingIds.isEmpty()) return;
        scheduled = true;
        ChainedTask.ChainBuilder<Void, Void> task = taskRunner.postOnBackground(() -> {
            scheduled = false;
            downloadManager.retryPaused();
        });
        Iterators.chain(task, task)
                .scheduleDelayed(null, 100L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onStateChanged(DownloadItem2 item) {
        if (item.isCompleted()) {
            pendingIds.remove(item.id);
        }
    }

    @Override
    public void onDownloadAdded(DownloadItem2 item) {
        // Do nothing
    }

    @Override
    public void onDownloadRemoved(DownloadItem2 item) {
        pendingIds.remove(item.id);
    }

    @Override
    public void onDownloadUpdated(DownloadItem2 item) {
        int st = ConcatUtil.statusCode(item.state);
        // A failure from the VPN (codes 17 and 15) is queued for retry; any other stop or finish
        // (a non-zero status) takes the download off the pending set. Status 0 does not.
        if (st != 0) {
            if (st == 2 && (item.errorCode == 17 || item.errorCode == 15)) {
                pendingIds.add(item.id);
                scheduleRetryTask();
            } else {
                pendingIds.remove(item.id);
            }
        }
    }
}
