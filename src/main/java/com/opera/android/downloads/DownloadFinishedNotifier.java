/*
 * Shows a snackbar each time a visible download is reported as completed. The constructor
 * registers a FinishedDownloadListener with the manager, and that listener passes the notifier's
 * stored context, callback, snackbar sink, manager and analytics to showFinishedSnackbar. The
 * snackbar's button depends on whether the download can be opened and played. Its first display is
 * reported to analytics, and clicks go to a DownloadClickListener.
 */
package com.opera.android.downloads;

import android.content.Context;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.ui.SnackbarRequest;

import unnamed.BrowserEventSink;
import unnamed.DownloadClickListener;
import unnamed.FinishedSnackbarAction;
import unnamed.SnackbarWrapper;
import unnamed.UiEventListener;

public final class DownloadFinishedNotifier {
    public final DownloadFinishedNotifier.FinishedDownloadListener listener;
    public final Context context;
    public final DownloadCallback callback;
    public final UiEventListener snackbars;
    public final DownloadManager2 manager;
    public final BrowserEventSink analytics;

    public DownloadFinishedNotifier(Context context, DownloadCallback callback, UiEventListener snackbars, DownloadManager2 manager, BrowserEventSink analytics) {
        this.listener = new DownloadFinishedNotifier.FinishedDownloadListener();
        this.context = context;
        this.callback = callback;
        this.snackbars = snackbars;
        this.manager = manager;
        this.analytics = analytics;
        manager.addObserver(this.listener);
    }

    /**
     * The action comes from two checks. Openable and playable gives play now, openable alone gives
     * open, and anything else gives go to; for example, a finished file that cannot be opened gets
     * the go-to button. bottomMargin holds the string resource of the chosen button label, not a
     * dimension.
     */
    public static void showFinishedSnackbar(final Context context, final DownloadCallback callback, final UiEventListener snackbars, final DownloadManager2 manager, final DownloadItem2 download, final BrowserEventSink analytics) {
        final String message = context.getString(R.string.download_finished_message, download.getFileName());
        final boolean isOpenable = DownloadManager2.canOpen(context, download, true);
        final FinishedSnackbarAction actionFeedback;
        final int bottomMargin;
        if (isOpenable && DownloadManager2.getMediaKind(download).isPlayable()) {
            actionFeedback = FinishedSnackbarAction.PLAY_NOW;
            bottomMargin = R.string.play_now;
        } else if (isOpenable) {
            actionFeedback = FinishedSnackbarAction.OPEN;
            bottomMargin = R.string.download_open_button;
        } else {
            actionFeedback = FinishedSnackbarAction.GO_TO;
            bottomMargin = R.string.download_go_to;
        }

        // All the values this request captures are final locals fixed before it is handed to the
        // snackbar sink.
        snackbars.onSnackbar(new SnackbarRequest() {
            public boolean shown;

            @Override
            public final SnackbarWrapper createSnackbar(View view) {
                SnackbarWrapper snackbarWrapper = SnackbarWrapper.make(5000, view, message);
                // The click listener receives the request itself, the chosen action, the
                // openability flag and every dependency it needs to act.
                DownloadClickListener listener = new DownloadClickListener(this, analytics, actionFeedback, download, isOpenable, manager, context, snackbars, callback);
                snackbarWrapper.setAction(bottomMargin, listener);
                return snackbarWrapper;
            }

            @Override
            public final void onShown() {

                // The flag fires the SHOWN event at most once per request, however often onShown
                // is called.
                if (!shown) {
                    shown = true;
                    FinishedSnackbarAction shownAction = FinishedSnackbarAction.SHOWN;
                    DownloadUtils.FileType statsType = download.getStatsType();
                    analytics.onGroupTab(shownAction, statsType);
                }
            }
        });
    }

    public final class FinishedDownloadListener extends DownloadObserver {

        @Override
        public final void onDownloadUpdated(DownloadItem2 download) {
            // Both conditions are checked on every update, so a hidden download or one that is
            // still running produces no snackbar.
            if (download.isVisible() && download.isCompleted()) {
                DownloadFinishedNotifier notifier = DownloadFinishedNotifier.this;
                DownloadFinishedNotifier.showFinishedSnackbar(notifier.context, notifier.callback, notifier.snackbars, notifier.manager, download, notifier.analytics);
            }

        }
    }

    /**
     * Passed through unchanged to the snackbar's click listener.
     */
    public interface DownloadCallback {
        void onAction(DownloadItem2 download);
    }
}
