package com.opera.android.downloads;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.browser.TabRef;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.ChromiumTab;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.ui.SnackbarRequest;
import com.opera.android.utilities.MainThread;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DownloadCoordinator;
import unnamed.DownloadSource;
import unnamed.FlowFileMessage;
import unnamed.PendingTasks;
import unnamed.SnackbarWrapper;
import unnamed.UiEventListener;

/**
 * The downloads of the browser, in the order they were added. Observers hear each download added,
 * removed or changed. Work put in events runs once the downloads are set up (on the next turn
 * of the main thread).
 */
public final class DownloadManager2 {
    public final Context context;
    public final ArrayList<DownloadItem2> downloads = new ArrayList<>();
    public final PendingTasks<Runnable> events = new PendingTasks<>();
    private final ArrayList<DownloadObserver> observers = new ArrayList<>();
    private long nextId = 1;

    public DownloadManager2(Context context) {
        this.context = context.getApplicationContext();
        MainThread.post(events::run);
    }

    public void addObserver(DownloadObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(DownloadObserver observer) {
        observers.remove(observer);
    }

    private List<DownloadObserver> observersCopy() {
        return new ArrayList<>(observers);
    }

    void notifyUpdated(DownloadItem2 download) {
        for (DownloadObserver observer : observersCopy()) {
            observer.onDownloadUpdated(download);
        }
    }

    void notifyStateChanged(DownloadItem2 download) {
        for (DownloadObserver observer : observersCopy()) {
            observer.onStateChanged(download);
            observer.onDownloadUpdated(download);
        }
    }

    public List<DownloadItem2> getDownloads() {
        return downloads;
    }

    /**
     * Adds an engine download. Its file goes to fileUri when the engine already chose one;
     * confirmed downloads need no question about where they go. A private download's id carries
     * bit 62, as the engine's path dialog looks it up (OperaDownloadManagerDelegate).
     */
    public DownloadItem2 add(DownloadCoordinator.BaseDownloadObserver observer, DownloadItem item, Uri fileUri,
            int tabId, Uri directoryUri, boolean confirmed) {
        long privateFlag = observer != null && observer.isPrivate() ? 1L << 62 : 0L;
        DownloadItem2 download = new DownloadItem2(this, item != null ? item.getId() | privateFlag : nextId++,
                item != null ? item.getUrl() : null, item);
        download.observer = observer;
        download.tabId = tabId;
        // The tab the download started from: the browser tab that hosts the engine tab of that id
        // (none when the tab is gone).
        ChromiumTab engineTab = ChromiumTab.tabsById.get(tabId);
        download.sourceTab = new TabRef(engineTab != null && engineTab.host instanceof BrowserTab.TabMarkerImpl
                ? ((BrowserTab.TabMarkerImpl) engineTab.host).outer : null);
        if (fileUri != null) {
            download.fileUri = fileUri;
            if ("file".equals(fileUri.getScheme())) {
                File parent = new File(fileUri.getPath()).getParentFile();
                download.directoryUri = parent != null ? Uri.fromFile(parent) : null;
                download.fileName = fileUri.getLastPathSegment();
            }
        }
        if (directoryUri != null) {
            download.directoryUri = directoryUri;
        }
        download.confirmed = confirmed;
        downloads.add(download);
        for (DownloadObserver o : observersCopy()) {
            o.onDownloadAdded(download);
        }
        return download;
    }

    /**
     * An engine download that an activity's interceptor took (web app, messengers): added
     * unconfirmed, so the engine's path dialog shows its save sheet through the window of the
     * download's content (the DOWNLOAD_CONFIRMATION_SERVICE of that activity).
     */
    public DownloadItem2 showConfirmation(DownloadSource source, DownloadItem item, Uri fileUri, int tabId,
            ChromiumContent content, boolean confirmed) {
        return add((DownloadCoordinator.BaseDownloadObserver) source, item, fileUri, tabId, null, confirmed);
    }

    public DownloadItem2 findById(long id) {
        for (DownloadItem2 download : downloads) {
            if (download.id == id) {
                return download;
            }
        }
        return null;
    }

    /** The first download from index start on that fetches the file with the given id (the last segment of its url). */
    public DownloadItem2 findDownload(String fileId, int start) {
        for (int i = Math.max(start, 0); i < downloads.size(); i++) {
            DownloadItem2 download = downloads.get(i);
            if (download.url != null && fileId.equals(Uri.parse(download.url).getLastPathSegment())) {
                return download;
            }
        }
        return null;
    }

    /** Has the listener told (by a snackbar) when the download fails. */
    public void observe(DownloadItem2 download, UiEventListener listener) {
        download.listeners.addObserver(new DownloadItem2.DownloadListener() {
            @Override
            public void onStatusChanged(DownloadItem2 item) {
            }

            @Override
            public void onProgressChanged(DownloadItem2 item) {
            }

            @Override
            public void onPaused(DownloadItem2 item) {
            }

            @Override
            public void onErrorChanged(DownloadItem2 item) {
                if (item.failed) {
                    listener.onSnackbar(message(R.string.download_failed_label));
                }
            }

            @Override
            public void onRemoved(DownloadItem2 item) {
                item.removeListener(this);
            }
        });
    }

    /** The first download from index start on whose file is at the uri. */
    public DownloadItem2 findByUri(Uri uri, int start) {
        for (int i = Math.max(start, 0); i < downloads.size(); i++) {
            DownloadItem2 download = downloads.get(i);
            if (uri.equals(download.getFileUri())) {
                return download;
            }
        }
        return null;
    }

    /** The first visible download from index start on whose file lies directly in the directory. */
    public DownloadItem2 findInDirectory(Uri directory, int start) {
        for (int i = Math.max(start, 0); i < downloads.size(); i++) {
            DownloadItem2 download = downloads.get(i);
            Uri file = download.getFileUri();
            if (!download.isVisible() || file == null) {
                continue;
            }
            if ("file".equals(file.getScheme())) {
                File parent = new File(file.getPath()).getParentFile();
                if (parent != null && directory.equals(Uri.fromFile(parent))) {
                    return download;
                }
            } else if (directory.equals(download.directoryUri)) {
                return download;
            }
        }
        return null;
    }

    /** The ids of the downloads still in progress. */
    public List<Long> getActiveIds() {
        ArrayList<Long> ids = new ArrayList<>();
        for (DownloadItem2 download : downloads) {
            if (download.isRunning()) {
                ids.add(download.id);
            }
        }
        return ids;
    }

    public void pauseAll() {
        for (DownloadItem2 download : new ArrayList<>(downloads)) {
            download.pause();
        }
    }

    /** Resumes the paused downloads that can go on. */
    public void retryPaused() {
        for (DownloadItem2 download : new ArrayList<>(downloads)) {
            if ((download.state == DownloadItem2.STATE_PAUSED || download.hasErrorReason()) && download.canResume()) {
                download.resume();
            }
        }
    }

    /**
     * The bytes free where path lies; a download still running there counts what it has yet to
     * write as taken.
     */
    public long getAvailableSpace(String path, DownloadItem2 except) {
        long free;
        try {
            free = new StatFs(path).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0;
        }
        for (DownloadItem2 download : downloads) {
            File file = download.getStoredFile();
            if (download == except || !download.isRunning() || !download.hasTotalSize() || file == null
                    || !file.getPath().startsWith(path)) {
                continue;
            }
            free -= download.totalBytes - download.downloadedBytes;
        }
        return Math.max(free, 0);
    }

    /** Drops a download the user never confirmed: it stops and leaves the list. */
    public void discard(DownloadItem2 download) {
        if (download.downloadItem != null) {
            download.downloadItem.cancel();
            download.downloadItem.remove();
        }
        remove(download);
    }

    private void remove(DownloadItem2 download) {
        remove(download, false);
    }

    private void remove(DownloadItem2 download, boolean deleted) {
        if (!downloads.remove(download)) {
            return;
        }
        download.removed = true;
        for (DownloadItem2.DownloadListener listener : download.listeners) {
            listener.onRemoved(download);
        }
        for (DownloadObserver observer : observersCopy()) {
            if (deleted) {
                observer.onDownloadDeleted(download);
            } else {
                observer.onDownloadRemoved(download);
            }
        }
    }

    /** Takes the download off the list; its file stays. */
    public void hide(DownloadItem2 download) {
        if (download.downloadItem != null) {
            download.downloadItem.remove();
        }
        remove(download, false);
    }

    /** Takes the download off the list and deletes its file (what was written so far, if unfinished). */
    public void delete(DownloadItem2 download, UiEventListener listener) {
        if (download.downloadItem != null) {
            if (!download.isCompleted()) {
                download.downloadItem.cancel();
            }
            download.downloadItem.remove();
        }
        if (!deleteFile(download) && listener != null) {
            listener.onSnackbar(message(R.string.download_open_failed));
        }
        remove(download, true);
    }

    private boolean deleteFile(DownloadItem2 download) {
        File file = download.getStoredFile();
        if (file != null) {
            return !file.exists() || file.delete();
        }
        Uri uri = download.getFileUri();
        if (uri == null) {
            return true;
        }
        try {
            return DocumentsContract.deleteDocument(context.getContentResolver(), uri);
        } catch (Exception e) {
            return false;
        }
    }

    /** Replaces an earlier download of the same file: its file is deleted and it leaves the list. */
    public void replace(DownloadItem2 existing, UiEventListener listener) {
        if (existing == null) {
            return;
        }
        if (!deleteFile(existing)) {
            if (listener != null) {
                listener.onSnackbar(message(R.string.download_open_failed));
            }
            return;
        }
        remove(existing, true);
    }

    /** Opens a completed download's file with an app that views its type. */
    public void open(DownloadItem2 download, Context context, UiEventListener listener, boolean chooser) {
        Intent intent = viewIntent(context, download);
        if (intent == null) {
            if (listener != null) {
                listener.onSnackbar(message(R.string.download_open_failed));
            }
            return;
        }
        try {
            context.startActivity(chooser ? Intent.createChooser(intent, null) : intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            if (listener != null) {
                listener.onSnackbar(message(R.string.download_open_failed));
            }
        }
    }

    private static SnackbarRequest message(final int text) {
        return new SnackbarRequest() {
            @Override
            public SnackbarWrapper createSnackbar(View view) {
                return SnackbarWrapper.make(2500, view, view.getContext().getString(text));
            }
        };
    }

    private static Intent viewIntent(Context context, DownloadItem2 download) {
        Uri uri = download.getFileUri();
        if (uri == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, download.getMimeType());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Whether the download is complete and an app on the device views its type. */
    public static boolean canOpen(Context context, DownloadItem2 download, boolean requireFile) {
        if (!download.isCompleted()) {
            return false;
        }
        if (requireFile) {
            File file = download.getStoredFile();
            if (file != null && !file.exists()) {
                return false;
            }
        }
        Intent intent = viewIntent(context, download);
        return intent != null && !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static DownloadUtils.FileType getMediaKind(DownloadItem2 download) {
        return DownloadUtils.typeOf(download);
    }

    /** The name the download's file has, or will have. */
    public static String getFileName(DownloadItem2 download) {
        String name = download.getFileName();
        if (name == null || name.isEmpty()) {
            Uri uri = download.getFileUri();
            name = uri != null ? uri.getLastPathSegment() : "";
        }
        return name;
    }

    /** The ids of the documents directly in a document tree, by display name; null when it can't be listed. */
    public static HashMap<String, String> listDirectory(ContentResolver resolver, Uri tree) {
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(tree,
                DocumentsContract.getTreeDocumentId(tree));
        HashMap<String, String> result = new HashMap<>();
        try (Cursor cursor = resolver.query(children, new String[] {
                DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                DocumentsContract.Document.COLUMN_DISPLAY_NAME}, null, null, null)) {
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                result.put(cursor.getString(1), cursor.getString(0));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return result;
    }

    /**
     * Saves a Flow file that this account sent: the file already lies at fileUri on this device,
     * so there is nothing to fetch; when asked it is opened with an app that views its type.
     */
    public boolean saveSentFile(Context context, UiEventListener listener, Uri fileUri,
                                FlowFileMessage.Metadata metadata, boolean openAfterDownload) {
        if (fileUri == null) {
            return false;
        }
        if (openAfterDownload) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileUri, metadata != null ? metadata.mimeType : null);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException | SecurityException e) {
                if (listener != null) {
                    listener.onSnackbar(message(R.string.download_open_failed));
                }
            }
        }
        return true;
    }

    /**
     * Saves a received Flow file that has a download entry: false while the entry has no file
     * yet; when asked the file is opened.
     */
    public boolean saveDownload(DownloadItem2 download, Context context, UiEventListener listener,
                                boolean openAfterDownload) {
        if (download.getFileUri() == null) {
            return false;
        }
        if (openAfterDownload) {
            open(download, context, listener, false);
        }
        return true;
    }
}
