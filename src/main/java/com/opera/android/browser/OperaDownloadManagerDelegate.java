/*
 * Bridges native download prompts to the Java download manager. onShowDownloadPathDialog looks the
 * item up by id, with a high bit added for private mode; if it isn't registered yet it waits up to
 * a second through a self-removing observer, otherwise it settles the target folder and a unique
 * file name, stores the native callback on the item and shows the save sheet. openDownload finds
 * the item the same way and opens it with the contents of its own tab or its source tab.
 * TargetCallback carries a native pointer that goes back to native code with the chosen target and
 * again when the callback is finalized.
 */
package com.opera.android.browser;

import J.N;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.opera.android.OperaApplication;
import com.opera.android.downloads.DownloadItem2;
import com.opera.android.downloads.DownloadManager2;
import com.opera.android.downloads.DownloadObserver;
import com.opera.android.downloads.DownloadUtils;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import java.util.concurrent.TimeUnit;

import org.chromium.base.annotations.CalledByNative;

import unnamed.AppContext;
import unnamed.AuthRunnable;
import unnamed.DispatchingCallback;
import unnamed.DownloadCoordinator;
import unnamed.DownloadConfirmRunnable;
import unnamed.DownloadConfirmationService;
import unnamed.AppContextHolder;

public class OperaDownloadManagerDelegate {

    public static class TargetCallback implements Callback<String> {
        public final long nativePointer;

        @CalledByNative
        public TargetCallback(long nativePointer) {
            this.nativePointer = nativePointer;
        }

        @Override
        public final void onResult2(String target) {
            // Sends the chosen target to native code together with the pointer this callback was
            // created with.
            N.MkE07MDU(this, nativePointer, target);
        }

        @Override
        public final void finalize() throws Throwable {
            // Native code gets the pointer once more when this callback is finalized, which can
            // happen only after no Java reference to it remains.
            N.MgCi$nPM(this, nativePointer);
            super.finalize();
        }
    }

    public static DownloadManager2 getDownloadManager() {
        return OperaApplication.fromContext(AppContextHolder.context).getTabManager().downloadManager;
    }

    /**
     * Waits for one download to appear: whichever comes first, an update for the matching id or
     * the one-second delay, removes both the posted runnable and the observer and then runs
     * exactly one of the two actions.
     */
    public static final class DownloadTimeoutTask extends DownloadObserver implements Runnable {
        public final long downloadId;
        public final Runnable confirmAction;
        public final Runnable timeoutAction;

        public DownloadTimeoutTask(long downloadId, DownloadConfirmRunnable confirmAction,
                AuthRunnable timeoutAction) {
            this.downloadId = downloadId;
            this.confirmAction = confirmAction;
            this.timeoutAction = timeoutAction;
            // The timer starts in the constructor, so the caller has to register the object as an
            // observer right after building it, as onShowDownloadPathDialog does.
            MainThread.postDelayed(this, TimeUnit.SECONDS.toMillis(1));
        }

        @Override
        public final void onDownloadUpdated(DownloadItem2 item) {
            // Updates for other downloads are ignored and the wait continues.
            if (item.id == downloadId) {
                MainThread.removeCallbacks(this);
                getDownloadManager().removeObserver(this);

                confirmAction.run();
            }
        }

        @Override
        public final void run() {
            MainThread.removeCallbacks(this);
            getDownloadManager().removeObserver(this);

            timeoutAction.run();
        }
    }

    @SuppressLint("WrongConstant")
    @CalledByNative
    public static void onShowDownloadPathDialog(boolean privateMode, long downloadId,
            TargetCallback callback, String fileName, boolean userInteraction) {
        DownloadManager2 manager = getDownloadManager();
        // Private downloads are flagged with bit 62 of the id.
        long itemId = downloadId | (privateMode ? 4611686018427387904L : 0L);
        DownloadItem2 item = getDownloadManager().findById(itemId);
        // The confirm runnable is given the same arguments as this call, while the timeout
        // runnable is given only the callback.
        if (item == null) {
            // DownloadItem could be just created and weren't added to the manager yet.
            manager.addObserver(new DownloadTimeoutTask(itemId,
                    new DownloadConfirmRunnable(
                            privateMode, downloadId, callback, fileName, userInteraction),
                    new AuthRunnable(callback, 9)));
            return;
        }

        Uri fileUri = item.directoryUri;
        DownloadCoordinator.BaseDownloadObserver owner = item.observer;
        // Only a download without a target folder gets the default download folder.
        if (fileUri == null) {
            // The folder comes from the settings' downloads location, found through the context of
            // the item's observer.
            Uri uri = OperaApplication.fromContext(
                    owner.coordinator.context)
                    .getSettingsManager().getDownloadsLocation();
            // The resolved file is cleared only when the folder actually changes, so an equal
            // folder keeps it.
            if (!uri.equals(item.directoryUri)) {
                item.directoryUri = uri;
                // A changed folder or name clears the resolved file (fileUri) so the old one is no longer taken
                // as current.
                item.fileUri = null;
            }
        }
        // The requested name is stored before the name is made unique, so the item keeps what
        // native code asked for while fileName holds the name actually used.
        item.requestedName = fileName;
        fileName = DownloadUtils.uniqueFileName(
                owner.coordinator.context, item.directoryUri, fileName);
        // A changed name is reported to the tracker and clears fileUri; an unchanged name leaves
        // both alone.
        if (!fileName.equals(item.fileName)) {
            item.tracker.onRenamed(fileName);
            item.fileName = fileName;
            item.fileUri = null;
        }
        // Storing the callback on the item lets code that holds only the item answer native code
        // later.
        item.confirmCallback = callback;
        if (!item.confirmationAsked) {
            item.confirmationAsked = true;
        }
        // A confirmation that was waiting is resumed now that the folder and name are set.
        if (item.confirmationPending) {
            item.resumeIfPending();
        }

        WebContentsWrapper contents = item.contents();
        // The save sheet appears only when the item has contents with a view whose context offers
        // the confirmation service; otherwise nothing is shown, although the item has already been
        // updated above.
        if (contents != null && contents.getView() != null) {
            DownloadConfirmationService confirmationService =
                    (DownloadConfirmationService) contents.getView().getContext()
                            .getSystemService("com.opera.android.downloads.DOWNLOAD_CONFIRMATION_SERVICE");
            if (confirmationService != null) {
                confirmationService.showSaveSheet(item, userInteraction);
            }
        }
    }

    @CalledByNative
    public static void openDownload(boolean privateMode, long downloadId) {
        DownloadManager2 manager = getDownloadManager();
        // The same private-mode bit as in onShowDownloadPathDialog is added before the lookup.
        DownloadItem2 item = manager.findById(downloadId | (privateMode ? 4611686018427387904L : 0L));
        if (item == null) return;

        WebContentsWrapper contents = item.contents();
        // Without contents of its own, the item falls back to the contents of the tab it came
        // from.
        if (contents == null) {
            TabRef sourceTab = item.sourceTab;
            if (sourceTab != null) {
                Tab tab = sourceTab.tab;
                // A closed tab is no longer registered: it has no contents.
                contents = tab != null ? ChromiumTab.getContentFor(tab) : null;
            } else {
                contents = null;
            }
        }
        // Without a view there is no context to open from, so the call ends here.
        if (contents == null || contents.getView() == null) return;

        manager.open(item, contents.getView().getContext(),
                new DispatchingCallback(contents, 2), false);
    }
}
