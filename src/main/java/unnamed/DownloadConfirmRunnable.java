package unnamed;

import com.opera.android.browser.OperaDownloadManagerDelegate;

/**
 * Asks again for a download's target once the download manager has the item: the arguments of
 * the first path-dialog request are kept and handed back unchanged.
 */
public final class DownloadConfirmRunnable implements Runnable {
    public final boolean privateMode;
    public final long downloadId;
    public final OperaDownloadManagerDelegate.TargetCallback callback;
    public final String fileName;
    public final boolean userInteraction;

    public DownloadConfirmRunnable(boolean privateMode, long downloadId,
            OperaDownloadManagerDelegate.TargetCallback callback, String fileName, boolean userInteraction) {
        this.privateMode = privateMode;
        this.downloadId = downloadId;
        this.callback = callback;
        this.fileName = fileName;
        this.userInteraction = userInteraction;
    }

    @Override
    public final void run() {
        OperaDownloadManagerDelegate.onShowDownloadPathDialog(privateMode, downloadId, callback, fileName, userInteraction);
    }
}
