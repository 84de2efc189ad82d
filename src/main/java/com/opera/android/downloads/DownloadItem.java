package com.opera.android.downloads;

import org.chromium.content_public.browser.WebContents;

/**
 * A download of the browser engine, as the Java side sees it: its identity, its file, its
 * progress and state, and the calls that steer it. Listeners hear state changes and progress.
 */
public interface DownloadItem {
    interface Listener {
        void onStateChanged(int state);

        void onUpdated(long receivedBytes, long totalBytes, long speed);
    }

    long getId();

    String getUrl();

    WebContents getWebContents();

    String getTargetPath();

    String getFileName();

    String getOriginalUrl();

    String getMimeType();

    long getReceivedBytes();

    int getState();

    long getTotalBytes();

    int getInterruptReason();

    long getStartTime();

    long getEndTime();

    void setFileName(String fileName);

    void cancel();

    void pause();

    void resume();

    boolean isPaused();

    void setTargetPath(String path);

    void remove();

    boolean addListener(Listener listener);

    /** The engine's guid of this download (the key callers match a created download by). */
    String getGuid();
}
