/*
 * Click handler for a finished-download snackbar action. On the first click it reports the item's
 * stats type through the event sink. It then either opens the download through the download
 * manager or hands it to the fallback callback, depending on a flag fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.opera.android.downloads.DownloadFinishedNotifier;
import com.opera.android.downloads.DownloadItem2;
import com.opera.android.downloads.DownloadManager2;
import com.opera.android.ui.SnackbarRequest;

public final class DownloadClickListener implements View.OnClickListener {
    public final SnackbarRequest downloadListener;
    public final BrowserEventSink manager;
    public final FinishedSnackbarAction dialogHelper;
    public final DownloadItem2 download;
    /**
     * True opens the item through DownloadManager2.open; false passes it to
     * fallbackAction.onAction instead.
     */
    public final boolean useSecondaryAction;
    public final DownloadManager2 downloadFeedback;
    public final Context context;
    public final UiEventListener downloadHandler;
    public final DownloadFinishedNotifier.DownloadCallback fallbackAction;
    /**
     * Guards against running the action a second time; it is never reset.
     */
    public boolean actionTaken;

    public DownloadClickListener(SnackbarRequest listener, BrowserEventSink badgeCounter, FinishedSnackbarAction helper, DownloadItem2 item, boolean secondaryAction, DownloadManager2 downloadManager, Context context2, UiEventListener snackbarCallback, DownloadFinishedNotifier.DownloadCallback quicklyClickListener) {
        downloadListener = listener;
        manager = badgeCounter;
        dialogHelper = helper;
        download = item;
        useSecondaryAction = secondaryAction;
        downloadFeedback = downloadManager;
        context = context2;
        downloadHandler = snackbarCallback;
        fallbackAction = quicklyClickListener;
    }

    @Override
    public final void onClick(View view) {
        // The action runs at most once per snackbar (one listener each); the flag is set before any
        // work, so repeated clicks do nothing.
        if (!actionTaken) {
            actionTaken = true;
            DownloadItem2 dlItem = this.download;
            // The report happens before either branch, so it fires exactly once per listener,
            // whichever action runs.
            manager.onGroupTab(this.dialogHelper, dlItem.getStatsType());
            if (this.useSecondaryAction) {
                this.downloadFeedback.open(dlItem, this.context, this.downloadHandler, false);
                return;
            }
            this.fallbackAction.onAction(dlItem);
        }
    }
}
