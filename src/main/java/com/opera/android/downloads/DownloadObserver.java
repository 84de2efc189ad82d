package com.opera.android.downloads;

/**
 * Hears what happens to the downloads of a {@link DownloadManager2}. Each event does nothing
 * unless overridden.
 */
public abstract class DownloadObserver {
    public void onDownloadAdded(DownloadItem2 download) {
    }

    /** The download left the list; its file stays. */
    public void onDownloadRemoved(DownloadItem2 download) {
    }

    /** The download left the list and its file was deleted. */
    public void onDownloadDeleted(DownloadItem2 download) {
    }

    /** A removed download came back to the list (its removal was undone). */
    public void onDownloadRestored(DownloadItem2 download) {
    }

    /** Progress, name or state of the download changed. */
    public void onDownloadUpdated(DownloadItem2 download) {
    }

    public void onStateChanged(DownloadItem2 download) {
    }
}
