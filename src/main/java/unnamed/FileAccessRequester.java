package unnamed;

import com.opera.android.BrowserActivity2;
import com.opera.android.downloads.DownloadItem2;
import com.opera.android.downloads.DownloadManager2;
import com.opera.android.ui.AlertDialogRequest;

/**
 * The "Grant access" button of the no-access dialog for a download the app can no longer open:
 * lets the user pick the download's folder in the system folder picker (which keeps the access
 * for good) and then opens the download.
 */
public final class FileAccessRequester implements AlertDialogRequest.ButtonListener {
    public final BaseActivity activity;
    public final DownloadItem2 download;
    public final DownloadManager2 navigator;
    public final UiEventListener dialogs;
    public final boolean needsOtr;

    public FileAccessRequester(BaseActivity activity, DownloadItem2 download, DownloadManager2 navigator,
            UiEventListener dialogs, boolean needsOtr) {
        this.activity = activity;
        this.download = download;
        this.navigator = navigator;
        this.dialogs = dialogs;
        this.needsOtr = needsOtr;
    }

    /** The activity must be a BrowserActivity2 (the downloads page's), or the cast throws. */
    @Override
    public void onClicked() {
        DocumentTreePicker.launchTreePicker((BrowserActivity2) activity, download.directoryUri, true, uri -> {
            download.fileInaccessible = false;
            navigator.open(download, activity, dialogs, needsOtr);
        });
    }
}
