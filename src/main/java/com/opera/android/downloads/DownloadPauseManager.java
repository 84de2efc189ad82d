package com.opera.android.downloads;

/**
 * The engine's handle that pauses and resumes the downloads of one browser context; the Java side
 * only holds it.
 */
public final class DownloadPauseManager {
    public final long nativeHandle;

    public DownloadPauseManager(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }
}
