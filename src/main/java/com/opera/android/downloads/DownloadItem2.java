package com.opera.android.downloads;

import android.content.res.Resources;
import android.net.Uri;

import com.browser.operb.R;
import com.opera.android.browser.TabRef;
import com.opera.android.browser.WebContentsWrapper;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.api.Callback;

import org.chromium.base.ObserverList;
import org.chromium.content_public.browser.WebContents;

import java.io.File;

import unnamed.DownloadCoordinator;

/**
 * One download in the list of a {@link DownloadManager2}: where its file goes, how far it got and
 * in which state it is (in progress, paused, failed or completed). An engine download is steered
 * through its native item; the item's reports update this download and reach the listeners of
 * the download and the observers of the manager.
 */
public final class DownloadItem2 {
    public static final int STATE_IN_PROGRESS = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_COMPLETED = 4;

    /** The engine's download states. */
    private static final int NATIVE_IN_PROGRESS = 0;
    private static final int NATIVE_COMPLETE = 1;
    private static final int NATIVE_CANCELLED = 2;
    private static final int NATIVE_INTERRUPTED = 3;

    /** Hears what happens to one download. */
    public interface DownloadListener {
        void onStatusChanged(DownloadItem2 download);

        void onProgressChanged(DownloadItem2 download);

        void onPaused(DownloadItem2 download);

        void onErrorChanged(DownloadItem2 download);

        void onRemoved(DownloadItem2 download);
    }

    public final DownloadManager2 manager;
    public final long id;
    public final String url;
    public final DownloadItem downloadItem;
    public final ObserverList<DownloadListener> listeners = new ObserverList<>();
    public final FileTracker tracker = new FileTracker();
    public DownloadCoordinator.BaseDownloadObserver observer;
    public int state = STATE_IN_PROGRESS;
    public String title;
    public String mimeType;
    public Uri directoryUri;
    public Uri fileUri;
    public String fileName;
    public String requestedName;
    public long downloadedBytes;
    public long totalBytes = -1;
    public long speed;
    public long lastModified;
    public int errorCode;
    public int tabId = Integer.MIN_VALUE;
    /** The tab the download was started from (its tab is null when there is none). */
    public TabRef sourceTab;
    public boolean failed;
    public boolean resumeWhenOnline;
    public boolean isTransient;
    public boolean confirmed;
    public boolean confirmationAsked;
    public boolean confirmationPending;
    public boolean fileInaccessible;
    public boolean visible = true;
    public boolean removed;
    public Callback<String> confirmCallback;

    /** Follows the partly written file when the download is renamed or starts over. */
    public final class FileTracker {
        /** Drops what was written so far; the download starts from the beginning. */
        public void reset() {
            File file = getStoredFile();
            if (file != null && file.exists() && state != STATE_COMPLETED) {
                file.delete();
            }
            downloadedBytes = 0;
        }

        /** Moves what was written so far to the new name; fileName still holds the old one. */
        public void onRenamed(String newName) {
            File file = getStoredFile();
            if (file != null && file.exists()) {
                file.renameTo(new File(file.getParentFile(), newName));
            }
            if (downloadItem != null) {
                downloadItem.setFileName(newName);
            }
        }
    }

    public DownloadItem2(DownloadManager2 manager, long id, String url, DownloadItem downloadItem) {
        this.manager = manager;
        this.id = id;
        this.url = url;
        this.downloadItem = downloadItem;
        this.lastModified = System.currentTimeMillis();
        if (downloadItem != null) {
            fileName = downloadItem.getFileName();
            title = fileName;
            mimeType = downloadItem.getMimeType();
            downloadedBytes = downloadItem.getReceivedBytes();
            long total = downloadItem.getTotalBytes();
            totalBytes = total > 0 ? total : -1;
            String target = downloadItem.getTargetPath();
            if (target != null && !target.isEmpty()) {
                fileUri = target.startsWith("/") ? Uri.fromFile(new File(target)) : Uri.parse(target);
            }
            state = stateOf(downloadItem.getState(), downloadItem.isPaused());
            downloadItem.addListener(new DownloadItem.Listener() {
                @Override
                public void onStateChanged(int nativeState) {
                    errorCode = DownloadItem2.this.downloadItem.getInterruptReason();
                    setState(stateOf(nativeState, DownloadItem2.this.downloadItem.isPaused()));
                }

                @Override
                public void onUpdated(long receivedBytes, long total, long bytesPerSecond) {
                    downloadedBytes = receivedBytes;
                    totalBytes = total > 0 ? total : -1;
                    speed = bytesPerSecond;
                    lastModified = System.currentTimeMillis();
                    for (DownloadListener listener : listeners) {
                        listener.onProgressChanged(DownloadItem2.this);
                    }
                    DownloadItem2.this.manager.notifyUpdated(DownloadItem2.this);
                }
            });
        }
    }

    /** The page the download came from, as the browser wraps it; null once that page is gone (or for none). */
    public final WebContentsWrapper contents() {
        WebContents webContents = downloadItem != null ? downloadItem.getWebContents() : null;
        return webContents != null ? ChromiumContent.fromContents(webContents) : null;
    }

    private static int stateOf(int nativeState, boolean paused) {
        switch (nativeState) {
            case NATIVE_IN_PROGRESS:
                return paused ? STATE_PAUSED : STATE_IN_PROGRESS;
            case NATIVE_COMPLETE:
                return STATE_COMPLETED;
            case NATIVE_CANCELLED:
            case NATIVE_INTERRUPTED:
                return STATE_FAILED;
            default:
                return STATE_PAUSED;
        }
    }

    /** Moves the download to the state and tells the listeners and the manager's observers. */
    public void setState(int newState) {
        boolean wasFailed = failed;
        failed = newState == STATE_FAILED;
        if (newState == state) {
            if (wasFailed != failed) {
                notifyErrorChanged();
            }
            return;
        }
        state = newState;
        lastModified = System.currentTimeMillis();
        if (newState != STATE_IN_PROGRESS) {
            speed = 0;
        }
        for (DownloadListener listener : listeners) {
            if (newState == STATE_PAUSED) {
                listener.onPaused(this);
            }
            listener.onStatusChanged(this);
        }
        if (wasFailed != failed) {
            notifyErrorChanged();
        }
        manager.notifyStateChanged(this);
    }

    private void notifyErrorChanged() {
        for (DownloadListener listener : listeners) {
            listener.onErrorChanged(this);
        }
    }

    public void removeListener(DownloadListener listener) {
        listeners.removeObserver(listener);
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public DownloadUtils.FileType getStatsType() {
        return DownloadUtils.typeOf(this);
    }

    public Uri getFileUri() {
        if (fileUri == null && directoryUri != null && fileName != null
                && "file".equals(directoryUri.getScheme())) {
            fileUri = Uri.fromFile(new File(directoryUri.getPath(), fileName));
        }
        return fileUri;
    }

    /** The file on this device, or null when the download is stored through a document provider. */
    public File getStoredFile() {
        Uri uri = getFileUri();
        return uri != null && "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
    }

    public boolean hasTotalSize() {
        return totalBytes > 0;
    }

    public boolean isRunning() {
        return state == STATE_IN_PROGRESS;
    }

    /** In progress or paused: not yet completed nor failed. */
    public boolean isActive() {
        return state == STATE_IN_PROGRESS || state == STATE_PAUSED;
    }

    public boolean isIncomplete() {
        return state != STATE_COMPLETED;
    }

    /** Waiting for the user to confirm where it goes, so no bytes are written yet. */
    public boolean isQueued() {
        return !confirmed && state == STATE_IN_PROGRESS;
    }

    public boolean isCompleted() {
        return state == STATE_COMPLETED;
    }

    public boolean isComplete() {
        return isCompleted();
    }

    public boolean isFailed() {
        return state == STATE_FAILED;
    }

    public boolean isVisible() {
        return visible && !isTransient;
    }

    /** Still in its manager's list. */
    public boolean isValid() {
        return !removed;
    }

    public boolean canResume() {
        return downloadItem != null && state != STATE_COMPLETED;
    }

    public boolean hasErrorReason() {
        return errorCode != 0;
    }

    /** A text for the error the download stopped with, or null when it has none. */
    public String getErrorMessage(Resources resources) {
        if (!hasErrorReason()) {
            return null;
        }
        return resources.getString(R.string.download_error_reason);
    }

    public void pause() {
        if (state != STATE_IN_PROGRESS) {
            return;
        }
        resumeWhenOnline = false;
        if (downloadItem != null) {
            downloadItem.pause();
        }
        setState(STATE_PAUSED);
    }

    public void resume() {
        if (state == STATE_COMPLETED || state == STATE_IN_PROGRESS) {
            return;
        }
        errorCode = 0;
        if (downloadItem != null) {
            downloadItem.resume();
        }
        setState(STATE_IN_PROGRESS);
    }

    /** Starts the download over, writing to where it now points. */
    public void restart() {
        pause();
        tracker.reset();
        resume();
    }

    /** Carries the chosen folder and name to the engine; the download is confirmed. */
    public void save() {
        confirmed = true;
        confirmationPending = false;
        Uri target = getFileUri();
        if (target != null && downloadItem != null) {
            downloadItem.setTargetPath("file".equals(target.getScheme()) ? target.getPath() : target.toString());
        }
        if (confirmCallback != null) {
            Callback<String> callback = confirmCallback;
            confirmCallback = null;
            callback.onResult(target == null ? null
                    : "file".equals(target.getScheme()) ? target.getPath() : target.toString());
        }
        manager.notifyUpdated(this);
    }

    /** Answers a confirmation that waited for this download's target. */
    public void resumeIfPending() {
        if (confirmationPending && confirmed) {
            save();
        }
    }

    /** The request a download was started from: the URL it fetches. */
    public static final class Request {
        public final String url;

        public Request(String url) {
            this.url = url;
        }

        public Uri getUri() {
            return Uri.parse(this.url);
        }
    }

    public Request getRequest() {
        return new Request(this.url);
    }

    /** A download still under way (running or paused) is played as a stream from its request. */
    public boolean isStreamed() {
        return isActive();
    }

    /** Whether this download has to go over the VPN (VpnDownloadWatcher retries it once the VPN is up). */
    public boolean needsVpn;

    /** The observers that asked to hear about this download's VPN retry. */
    public final VpnRetryObservers vpnListener = new VpnRetryObservers();

    public static final class VpnRetryObservers {
        public final ObserverList<DownloadObserver> observers = new ObserverList<>();

        /** Adds the observer once; registering it again changes nothing. */
        public void register(DownloadObserver observer) {
            if (!observers.hasObserver(observer)) {
                observers.addObserver(observer);
            }
        }
    }

    /** Reads progress and state from the native item again (CallbackAdapter7's trigger). */
    public void update() {
        if (downloadItem == null) {
            return;
        }
        downloadedBytes = downloadItem.getReceivedBytes();
        long total = downloadItem.getTotalBytes();
        totalBytes = total > 0 ? total : -1;
        setState(stateOf(downloadItem.getState(), downloadItem.isPaused()));
    }
}
