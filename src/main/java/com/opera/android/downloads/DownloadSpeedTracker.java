package com.opera.android.downloads;

import android.util.Pair;

import com.opera.android.utilities.MainThread;

import java.util.ArrayList;

import unnamed.BoundedDeque;

/**
 * Calculates total speed and estimated remaining time for all running downloads.
 */
public final class DownloadSpeedTracker
{
    /**
     * Each sample pairs the speed of the download with the most time left and that download's
     * identity hash.
     */
    public final BoundedDeque<Pair<Long, Integer>> speedSamples = new BoundedDeque<>(10);

    /**
     * The listeners notified about speed updates.
     */
    public final ArrayList<SpeedCallback> listeners = new ArrayList<>();

    public final DownloadManager2 downloads;

    public long totalSpeed;
    public long estimatedTime;
    public boolean hasActive;
    public int updateRequested;

    public final Runnable updater = new Runnable()
    {
        @Override
        public void run()
        {
            // Read before the pass because updateRequested is cleared only after listeners are
            // notified. While it is non-zero, listeners get onPending instead of onProgress.
            boolean isRequest = (updateRequested != 0);

            long slowestSpeed = 0;
            long totalSpeed = 0;
            long maxTimeLeft = 0;
            DownloadItem2 slowest = null;
            for (DownloadItem2 download : downloads.getDownloads())
            {
                if (!isTransferring(download)) continue;
                if (!download.isRunning()) continue;

                long speed = download.speed;
                if (speed <= 0) continue;

                long total = download.totalBytes;
                totalSpeed += speed;
                // Scaled by 1000, so the result is in milliseconds when speed is per second. For
                // example, 4,000,000 bytes left at 200,000 per second gives 20,000.
                long timeLeft = (total - download.downloadedBytes) * 1000 / speed;
                // The comparison is strict, so on a tie the earlier download stays the slowest. A
                // non-positive time left never selects a download.
                if (timeLeft <= maxTimeLeft) continue;

                // Track the download that takes the longest to finish.
                maxTimeLeft = timeLeft;
                slowest = download;
                slowestSpeed = speed;
            }

            long estimatedTime;
            if (slowest != null)
            {
                Pair<Long, Integer> sample =
                        Pair.create(slowestSpeed, System.identityHashCode(slowest));
                speedSamples.add(sample);

                // Only samples with the same identity hash are averaged. When a different download
                // becomes the slowest, older samples of other downloads are ignored. For example,
                // samples of 100, 200 and 300 give 200.
                int id = System.identityHashCode(slowest);
                long avgSpeed;
                if (id != 0)
                {
                    long sampledSpeed = 0;
                    int n = 0;
                    for (Pair<Long, Integer> s : speedSamples)
                    {
                        if (s.second == id)
                        {
                            sampledSpeed += s.first;
                            ++n;
                        }
                    }
                    avgSpeed = n > 0 ? sampledSpeed / n : 0;
                } else
                {
                    avgSpeed = 0;
                }

                // The estimate uses the averaged speed of the slowest download, not its current
                // speed.
                estimatedTime = (slowest.totalBytes - slowest.downloadedBytes) * 1000 / avgSpeed;
            } else
            {
                estimatedTime = 0;
            }

            // Stored so that addListener can send the last values to a new listener right away.
            DownloadSpeedTracker.this.totalSpeed = totalSpeed;
            DownloadSpeedTracker.this.estimatedTime = estimatedTime;

            for (SpeedCallback listener : listeners)
            {
                if (isRequest)
                {
                    listener.onPending();
                } else
                {
                    listener.onProgress(totalSpeed, estimatedTime);
                }
            }

            updateRequested = 0;

            // Schedule the next update if necessary.
            if (hasActive && !listeners.isEmpty())
            {
                MainThread.postDelayed(this, 1_000);
            }
        }
    };

    /**
     * Creates a tracker using the specified active downloads.
     *
     * @param downloads my downloads.
     */
    public DownloadSpeedTracker(DownloadManager2 downloads)
    {
        this.downloads = downloads;
        downloads.addObserver(new DownloadListenerAdapter());
    }

    /**
     * Checks whether the specified download is transferring data to the device.
     */
    public static boolean isTransferring(DownloadItem2 download)
    {
        // True for incomplete or queued downloads. The callers additionally require isRunning.
        return download.isIncomplete() || download.isQueued();
    }

    /**
     * Notifies this speed tracker of the specified listener of progress.
     *
     * @param listener the listener to notify.
     */
    public final void addListener(SpeedCallback listener)
    {
        // A new listener always gets onPending first, then onProgress with the cached values if a
        // download is active.
        listeners.add(listener);

        listener.onPending();

        // if it's the first one, update the active flag and, if any download is active, schedule
        // the update task.
        if (listeners.size() == 1)
        {
            // Only the first listener refreshes the flag and forces an update. Later listeners get
            // the cached values only.
            refreshActiveFlag();
            // if it's just one, start processing download updates
            if (hasActive)
            {
                updateRequested = 0;
                // The pending post is removed before the direct run, so only one chain of delayed
                // updates exists.
                MainThread.removeCallbacks(updater);
                updater.run();
            }
        }

        // send current speed and estimated time.
        if (hasActive)
        {
            listener.onProgress(totalSpeed, estimatedTime);
        }
    }

    /**
     * Checks whether there is data transferring active.
     */
    public final void refreshActiveFlag()
    {
        hasActive = false;
        for (DownloadItem2 download : downloads.getDownloads())
        {
            if (isTransferring(download) && download.isRunning())
            {
                hasActive = true;
                break;
            }
        }
    }

    /**
     * Represents a callback to notify about the current downloading speed.
     */
    public interface SpeedCallback
    {
        void onProgress(long totalSpeed, long estimatedTime);

        void onIdle();

        void onPending();
    }

    /**
     * The handler that receives state notifications from the downloads and propagates them to
     * the listeners.
     */
    public final class DownloadListenerAdapter extends DownloadObserver
    {
        @Override
        public void onStateChanged(DownloadItem2 download)
        {
            // With no listeners no state is tracked, so hasActive may be stale until addListener
            // refreshes it.
            if (listeners.isEmpty()) return;
            if (!isTransferring(download)) return;

            // State 1 marks the tracker active and forces an immediate update that restarts the
            // 1000 ms loop.
            if (download.state == 1)
            {
                hasActive = true;
                updateRequested = 0;
                MainThread.removeCallbacks(updater);
                updater.run();
            } else if (hasActive)
            {
                // Rechecked only when the tracker was active. onIdle is sent once, on the
                // transition to no running transfer, and the pending update is cancelled.
                refreshActiveFlag();
                if (!hasActive)
                {
                    MainThread.removeCallbacks(updater);
                    for (SpeedCallback listener : listeners)
                    {
                        listener.onIdle();
                    }
                }
            }
        }

        @Override
        public void onDownloadAdded(DownloadItem2 download)
        {
            if (isTransferring(download))
            {
                // The transferring check is repeated in onStateChanged.
                onStateChanged(download);
            }
        }
    }
}
