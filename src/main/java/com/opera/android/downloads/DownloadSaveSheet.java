/*
 * Drives the sheet shown for a new download, from which the user saves, opens, plays or dismisses
 * it. The SaveSheet base calls these overrides. They edit the DownloadItem2 in place (its
 * directory, name and transient flag) and rely on DownloadManager2 for free space, the download
 * list searched for existing copies, and replace, open and discard. findDownloadItem stores its
 * match in selected, which onDownloadSelected and onSetup later act on. Many hooks only set fields
 * (downloadState, sheetMode and the was* flags), and onClosed sends them to analytics together. A
 * SheetDownloadListener registered in onAnimationSet forwards finished and stopped states to the
 * sheet until onStart removes it.
 */
package com.opera.android.downloads;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.browser.operb.R;
import com.opera.android.BrowserActivity2;
import com.opera.android.FragmentRequest;
import com.opera.android.GeneralPrefs;
import com.opera.android.OperaApplication;
import com.opera.android.media.MediaPlayerFragment;
import com.opera.android.media.MediaSession2;
import com.opera.android.media.MediaSource;
import com.opera.android.ui.DialogQueue;
import com.opera.android.vpn.VpnController;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;

import unnamed.AppServices;
import unnamed.BrowserEventSink;
import unnamed.CallbackDispatcher2;
import unnamed.ConcatUtil;
import unnamed.BrowserContext;
import unnamed.DefaultBrowserChecker;
import unnamed.DispatchAdapter;
import unnamed.DispatchRunnable;
import unnamed.DispatchRunnable4;
import unnamed.DispatchTask3;
import unnamed.FileUtils;
import unnamed.IntCode;
import unnamed.LevelValue2;
import unnamed.NotificationPrompts;
import unnamed.SheetHost;
import unnamed.SaveOperation;
import unnamed.ToastRequest;
import unnamed.UiEventListener;
import com.opera.android.ui.UiRequestCoordinator;

public final class DownloadSaveSheet extends SaveSheet {
    public final DownloadItem2 download;
    public final boolean readOnly;
    public final DownloadManager2 manager;
    /**
     * The outcome reported at close. It starts at levelTwo and is overwritten by whichever of
     * releaseHost, onSheetShown, onSheetHidden or onDetach runs last.
     */
    public LevelValue2 downloadState = LevelValue2.levelTwo;
    /**
     * Null until onLayoutReady or onOptionsAdded sets it; onClosed reports it as it stands.
     */
    public IntCode sheetMode;
    public boolean wasDeleted;
    public boolean wasCancelled;
    public boolean wasShared;
    public boolean wasSaved;
    /**
     * The result of the last findDownloadItem call, possibly null.
     */
    public DownloadItem2 selected;
    public DownloadSaveSheet.SheetDownloadListener sheetListener;
    /**
     * Null when the sheet is built with the five-argument constructor.
     */
    public final DownloadAnimationTarget callbacks;

    public DownloadSaveSheet(SheetHost host, BrowserActivity2 browser, DownloadItem2 download, boolean readOnly, DownloadManager2 manager) {
        this(host, browser, download, readOnly, manager, (DownloadAnimationTarget) null);
    }

    public DownloadSaveSheet(SheetHost host, BrowserActivity2 browser, DownloadItem2 download, boolean readOnly, DownloadManager2 manager, DownloadAnimationTarget callbacks) {
        super(host, browser);
        this.download = download;
        this.readOnly = readOnly;
        this.manager = manager;
        this.callbacks = callbacks;
    }

    /**
     * Sends the download to a transient_download folder in the app cache instead of the chosen
     * location, then closes the sheet with downloadState levelFour. If the folder cannot be made
     * writable, an open-failed toast is shown; if its free space is below totalBytes, a
     * not-enough-space toast is shown. In both of those cases the download is left unchanged.
     */
    @Override
    public final void releaseHost() {
        DownloadItem2 download = this.download;
        Context context = download.observer.coordinator.context;
        HashSet hashSet = FileUtils.EXTENSIONS;
        File tmpDir = new File(context.getCacheDir(), "transient_download");
        tmpDir = FileUtils.ensureDirectory(tmpDir, true);
        if (tmpDir.exists() && tmpDir.canWrite()) {
            if (this.manager.getAvailableSpace(tmpDir.getPath(), download) < download.totalBytes) {
                this.enqueueTask(new ToastRequest(R.string.not_enough_space_error, 2500));
            } else {
                Context cacheContext = download.observer.coordinator.context;
                // Changing the directory clears fileUri so that no earlier file location stays
                // attached to the new directory, as onSaveAs also does.
                Uri uri = Uri.fromFile(FileUtils.ensureDirectory(new File(cacheContext.getCacheDir(), "transient_download"), true));
                if (!uri.equals(download.directoryUri)) {
                    download.directoryUri = uri;
                    download.fileUri = null;
                }
                download.tracker.reset();
                download.isTransient = true;
                // A download in state 2 is restarted before it is saved, matching onSaveAs.
                if (download.state == 2) {
                    download.restart();
                }
                download.save();
                this.downloadState = LevelValue2.levelFour;
                this.close();
            }
        } else {
            this.enqueueTask(new ToastRequest(R.string.download_open_failed, 2500));
        }
    }

    @Override
    public final boolean isOpenable(DownloadUtils.FileType fileType) {

        if (fileType == DownloadUtils.FileType.DOCUMENT || fileType == DownloadUtils.FileType.PDF) {
            // Only documents and PDFs of at most 104857600 bytes (100 MiB) that the manager can
            // open qualify; for example, a 150 MiB PDF returns false, and so does any other file
            // type.
            return download.totalBytes <= 104857600L && DownloadManager2.canOpen(this.browser, this.download, false);
        }

        return false;
    }

    @Override
    public final boolean canPlay() {

        // A read-only sheet never offers play, whatever the media kind.
        return !this.readOnly && DownloadManager2.getMediaKind(this.download).isPlayable();
    }

    @Override
    public final View createView(Context context) {
        View view = super.createView(context);
        VpnController vpn = OperaApplication.fromActivity(browser).getVpnManager();
        boolean showStub = false;
        // The VPN notice needs the VPN enabled and not paused. A download without a tab (tabId is
        // Integer.MIN_VALUE) also needs the plain VPN on, while one with a tab qualifies directly.
        // In either case, a URL that is bypassed while bypassForSearch is set hides the notice.
        if (vpn.state.enabled && !vpn.pauseController.isActive()) {
            boolean supported = this.download.tabId != Integer.MIN_VALUE;
            if (vpn.isPlainVpnOn() && !supported || vpn.state.enabled && supported) {
                if (!vpn.bypassForSearch || !vpn.isBypassed(this.download.getUrl())) {
                    showStub = true;
                }
            }
        }

        if (showStub) {
            ((ViewStub) view.findViewById(R.id.vpn_enabled_information_content_stub)).inflate();
        }

        // Passes the callbacks given at construction, which may be null.
        this.show(new DownloadSheetItem(this.download), this.callbacks);
        return view;
    }

    @Override
    public final void onDismiss() {

        // Closing without confirming discards the download through the manager.
        if (!download.confirmed) {

            manager.discard(download);
        }
    }

    @Override
    public final void onSaveAs(Uri directory, String fileName) {
        DownloadItem2 download = this.download;
        // Each changed part clears fileUri, so no earlier file location survives a new directory
        // or name. The tracker learns of a rename before fileName changes.
        if (!directory.equals(download.directoryUri)) {
            download.directoryUri = directory;
            download.fileUri = null;
        }
        if (!fileName.equals(download.fileName)) {
            download.tracker.onRenamed(fileName);
            download.fileName = fileName;
            download.fileUri = null;
        }
        if (download.state == 2) {
            download.restart();
        }
        download.save();
    }

    @Override
    public final void onDownloadSelected(UiEventListener callback) {

        // Acts on the match stored by findDownloadItem, which is null if none was found.
        manager.replace(this.selected, callback);
    }

    @Override
    public final void moveFile(SaveSheet.DownloadItem entry, UiEventListener listener) {

        DownloadSheetItem downloadSheetItem = (DownloadSheetItem) entry;
        // The cast requires entries of this class's DownloadSheetItem type.
        this.manager.replace(downloadSheetItem.download, listener);
    }

    @Override
    public final long getFreeSpace(String path) {
        return this.manager.getAvailableSpace(path, this.download);
    }

    /**
     * Searches for another visible download with the same URL whose file name equals this
     * download's requested name and whose stored file still exists in the chosen directory. For a
     * file URI, the match file's parent folder must equal the directory. For a document URI, the
     * match URI must equal one rebuilt from its document id under the directory tree. The first
     * hit, or null, is kept in selected; for example, an older copy inside a subfolder is not
     * matched.
     */
    @Override
    public final SaveSheet.DownloadItem findDownloadItem(Uri directory) {
        DownloadManager2 manager = this.manager;
        boolean isFileDirectory = FileUtils.isFileUri(directory);
        Iterator iterator = manager.downloads.iterator();
        DownloadItem2 match;
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = (DownloadItem2) iterator.next();
            DownloadItem2 download = this.download;
            if (match == download || !match.isVisible() || !TextUtils.equals(match.getUrl(), download.getUrl())
                    || !TextUtils.equals(match.getFileName(), download.requestedName)
                    || !(match.getStoredFile() != null && match.getStoredFile().exists())) {
                continue;
            }
            Uri matchUri = match.getFileUri();
            if (matchUri == null) {
                continue;
            }
            boolean isFileMatch = FileUtils.isFileUri(matchUri);
            // The existing file must be a direct child of the chosen directory
            if (isFileMatch == isFileDirectory && (isFileMatch
                    ? directory.equals(Uri.fromFile(new File(matchUri.getPath()).getParentFile()))
                    : matchUri.equals(DocumentsContract.buildDocumentUriUsingTree(directory,
                    DocumentsContract.getDocumentId(matchUri))))) {
                break;
            }
        }
        this.selected = match;
        return match == null ? null : new DownloadSheetItem(match);
    }

    @Override
    public final SaveSheet.DownloadItem findItemAt(Uri directory) {
        DownloadManager2 manager = this.manager;
        // The search starts just after this download's position; for example, a download at index
        // 4 searches from 5. A download missing from the list gives null.
        int position = manager.downloads.indexOf(this.download);
        DownloadItem2 downloadItem2;
        if (position < 0) {
            downloadItem2 = null;
        } else {
            position++;
            downloadItem2 = manager.findInDirectory(directory, position);
        }
        return downloadItem2 == null ? null : new DownloadSheetItem(downloadItem2);
    }

    /**
     * Decides whether to show a notification-permission rationale, and the dispatcher receives the
     * boolean outcome. Without a permission handler the result is false at once.
     */
    @Override
    public final void runOperation(SaveOperation operation) {

        BrowserEventSink notifications = AppServices.getNotifications();
        CallbackDispatcher2 dispatcher = new CallbackDispatcher2(operation, 2);
        int requestCode = NotificationPrompts.REQUEST_CODE;
        BrowserActivity2 activity = browser;
        BrowserContext checker = activity.permissionHandler;
        if (checker == null) {
            dispatcher.onResult2(Boolean.FALSE);
        } else {
            NotificationPrompts.PrefsHolder prefs = new NotificationPrompts.PrefsHolder(activity);
            boolean showRationale = false;
            if (DefaultBrowserChecker.isPermissionRequestable(checker)) {
                GeneralPrefs generalPrefs = prefs.generalPrefs;
                // The rationale needs fewer than 2 earlier showings and at least MIN_INTERVAL_MS
                // since the last one. A missing timestamp reads as 0, so the elapsed time is then
                // the whole current clock value.
                if (generalPrefs.preferences.getInt("download_notification_permission_rationale.shown.count", 0) < 2
                        && System.currentTimeMillis()
                        - generalPrefs.preferences.getLong("download_notification_permission_rationale.last_shown.timestamp", 0L) >= NotificationPrompts.MIN_INTERVAL_MS) {
                    showRationale = true;
                }
            }

            if (!showRationale) {
                // Without a rationale, the current permission state is reported directly.
                dispatcher.onResult2(checker.hasPermission());
            } else {
                // The dialog goes through the activity's dialog queue service, and its handlers
                // are built around the dispatcher, the activity, the checker and prefs.
                DialogQueue dialogs = ((DialogQueue) activity.getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE"));
                NotificationPrompts.NotificationPermissionDialog dialog = new NotificationPrompts.NotificationPermissionDialog(
                    notifications,
                    new DispatchRunnable4(dispatcher, 19),
                    new DispatchRunnable(1, activity, checker, dispatcher),
                    new DispatchTask3(prefs, 17)
                );
                dialogs.enqueue(dialog);
            }
        }
    }

    @Override
    public final void onStart() {
        // Unregisters the listener created in onAnimationSet and drops the reference.
        this.manager.removeObserver(this.sheetListener);
        this.sheetListener = null;
    }

    @Override
    public final void onAnimationSet(DownloadAnimationTarget listener) {
        this.sheetListener = new SheetDownloadListener(listener);
        this.manager.addObserver(this.sheetListener);
    }

    @Override
    public final void onSetup(Context context, UiEventListener params) {

        this.manager.open(this.selected, context, params, true);
    }

    @Override
    public final void onSheetShown() {

        // Shows the media player fragment before enqueuing, then closes the sheet with
        // downloadState levelFive.
        FragmentRequest.forFragmentWithId(new MediaPlayerFragment(), 4099).showOn(this.browser);

        // Plays from the download's URL, not from a stored file, under the download's name.
        MediaSource mediaSource = new MediaSource(Uri.parse(this.download.getUrl()), this.download.getFileName(), Integer.MIN_VALUE);
        OperaApplication operaApplication = OperaApplication.fromContext(this.browser);
        MediaSession2 mediaPlayerController = operaApplication.getMediaPlayerController();

        mediaPlayerController.enqueue(new MediaSource[] {mediaSource}, new DispatchAdapter(mediaPlayerController, 19));

        this.downloadState = LevelValue2.levelFive;
        this.close();
    }

    @Override
    public final void onSheetHidden() {
        this.downloadState = LevelValue2.levelOne;
    }

    @Override
    public final void onDetach() {
        this.downloadState = LevelValue2.levelThree;
    }

    /**
     * This hook and those below only record what happened; onClosed reports the recorded values.
     */
    @Override
    public final void onEditStart() {
        this.wasSaved = true;
    }

    @Override
    public final void onPreload() {
        this.wasShared = true;
    }

    @Override
    public final void onReset() {
        this.wasCancelled = true;
    }

    @Override
    public final void onLayoutReady() {
        this.sheetMode = IntCode.ZERO;
    }

    @Override
    public final void onOptionsAdded() {
        this.sheetMode = IntCode.ONE;
    }

    @Override
    public final void onHostPaused() {
        this.wasDeleted = true;
    }

    @Override
    public final void onClosed(UiRequestCoordinator.UiRequest.DismissReason reason) {

        BrowserEventSink analytics = AppServices.getNotifications();

        // All recorded state goes out in one event before the base class handles the close.
        analytics.onZoomLevel(
                this.downloadState,
                this.sheetMode,
                this.wasCancelled,
                this.wasDeleted,
                this.wasShared,
                this.wasSaved,
                this.download.getStatsType()
        );
        super.onClosed(reason);
    }

    public static final class SheetDownloadListener extends DownloadObserver {
        public final DownloadAnimationTarget sheet;

        public SheetDownloadListener(DownloadAnimationTarget sheet) {
            this.sheet = sheet;
        }

        @Override
        public final void onDownloadUpdated(DownloadItem2 download) {
            // Only ordinals 2 and 3 reach the sheet, as finished and stopped; every other state is
            // ignored.
            switch (ConcatUtil.ordinal(download.state)) {
                case 2:
                    this.sheet.onItemFinished(new DownloadSheetItem(download));
                    break;
                case 3:
                    this.sheet.onItemStopped(new DownloadSheetItem(download));
                default:
                    break;
            }
        }
    }

    /**
     * Adapts a DownloadItem2 to the sheet's item interface, reading size, MIME type, requested
     * name and file name from the download on each call.
     */
    public static final class DownloadSheetItem implements SaveSheet.DownloadItem {
        public final DownloadItem2 download;

        public DownloadSheetItem(DownloadItem2 download) {
            this.download = download;
        }

        @Override
        public final long getSize() {
            return this.download.totalBytes;
        }

        @Override
        public final String getMimeType() {
            return this.download.mimeType;
        }

        @Override
        public final String getSuggestedName() {
            return this.download.requestedName;
        }

        @Override
        public final boolean isSizeKnown() {
            return this.download.hasTotalSize();
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = false;
            // Equal only to another DownloadSheetItem that wraps the very same download object;
            // hashCode delegates to that download, which keeps the two methods consistent.
            if (other != null && other.getClass() == DownloadSheetItem.class) {
                if (this.download == ((DownloadSheetItem) other).download) {
                    result = true;
                }
            }
            return result;
        }

        @Override
        public final String getFileName() {
            return this.download.getFileName();
        }

        @Override
        public final int hashCode() {
            return this.download.hashCode();
        }
    }
}
