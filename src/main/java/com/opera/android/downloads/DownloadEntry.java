package com.opera.android.downloads;

import unnamed.TransferStats;

/**
 * A download as the clear-data size count reads it (ClearCategory.SizeCalculator): its stored
 * size, and its transfer progress while it has one (null otherwise).
 */
public final class DownloadEntry {
    public final long size;
    public TransferStats progress;

    public DownloadEntry(long size) {
        this.size = size;
    }

    public final TransferStats getProgress() {
        return progress;
    }
}
