/*
 * Handles taps, long presses and menu items on the downloads list. While the fragment has a
 * pending binding, a tap toggles selection. A tap on the item menu button opens that item's
 * context menu. Any other tap acts on the download by its state: pause, resume, retry behind an
 * error dialog, or open. Menu items act on getSelectedDownloads, which maps selected ids to
 * downloads through the adapter. They sort the list, delete or hide the selection through the undo
 * bar, or pass media to the player. Opening a file marked inaccessible queues a dialog asking for
 * file access instead.
 */
package com.opera.android.downloads;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.browser.operb.R;
import unnamed.BaseActivity;
import com.opera.android.OperaApplication;
import com.opera.android.media.MediaSession2;
import com.opera.android.media.MediaSource;
import com.opera.android.ui.DialogQueue;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.undo.UndoBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BrowserEventSink;
import unnamed.CallbackAdapter5;
import unnamed.ConcatUtil;
import unnamed.AppContextHolder;
import unnamed.DispatchAdapter;
import unnamed.MyFlowSender;
import unnamed.DownloadMenuAction;
import unnamed.FileAccessRequester;
import unnamed.SelectionController;
import unnamed.UiEventListener;

/**
 * A helper class that encapsulates the behavior invoked when one of the download items is clicked
 * in the downloads list, in particular, it pauses and resumes downloads and opens the downloaded
 * files.
 */
public final class DownloadsClickHandler implements View.OnClickListener, View.OnLongClickListener {
    /**
     * owner supplies the root layout, the sort order, a Context, and pendingBinding, which marks
     * selection mode.
     */
    public final DownloadsFragment owner;
    public final SelectionController selection;
    public final DownloadManager2 navigator;
    public final DownloadsAdapter adapter;
    public final UndoBar<DownloadItem2> undoBar;
    public final UiEventListener dialogs;
    public final MyFlowSender menuFactory;
    public final BrowserEventSink actionLogger;

    /**
     * Overwritten on every removeDownloads call with whether that call deletes files or only hides
     * entries.
     */
    public boolean deleteMode;

    public DownloadsClickHandler(DownloadsFragment owner, SelectionController selection,
            DownloadManager2 navigator, DownloadsAdapter adapter, UndoBar undoBar,
            UiEventListener dialogs, MyFlowSender menuFactory, BrowserEventSink actionLogger) {
        this.owner = owner;
        this.selection = selection;
        this.navigator = navigator;
        this.adapter = adapter;
        this.undoBar = undoBar;
        this.dialogs = dialogs;
        this.menuFactory = menuFactory;
        this.actionLogger = actionLogger;
    }

    public final ArrayList<DownloadItem2> getSelectedDownloads() {
        // Ids the adapter can no longer resolve are skipped, so the list can be shorter than the
        // selection. Order follows the id set's iteration.
        ArrayList<DownloadItem2> downloads =
                new ArrayList<>(selection.state.selectedIds.size());
        for (long id : Collections.unmodifiableSet(selection.state.selectedIds)) {
            DownloadItem2 download = adapter.findDownload(id);
            if (download == null) continue;

            downloads.add(download);
        }
        return downloads;
    }

    public final boolean handleMenuItem(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.downloads_menu_sort_by) {
            View anchor = owner.rootLayout.findViewById(menuItem.getItemId());
            // If the sort button's view is not found, no menu is shown, but the item still counts
            // as handled.
            if (anchor != null) {
                new SortMenu(
                        owner.sortOrder, new CallbackAdapter5(this, 6))
                        .show(anchor);
            }
            return true;
        }

        if (menuItem.getItemId() == R.id.downloads_menu_delete_selected) {
            ArrayList<DownloadItem2> downloads = getSelectedDownloads();
            for (DownloadItem2 download : downloads) {
                // Each selected download is logged before any removal starts.
                actionLogger.onContextMenu(DownloadMenuAction.DELETE, download.getStatsType());
            }
            removeDownloads(downloads, true);
            return true;
        }

        if (menuItem.getItemId() == R.id.downloads_menu_remove_selected) {
            ArrayList<DownloadItem2> downloads = getSelectedDownloads();
            for (DownloadItem2 download : downloads) {
                actionLogger.onContextMenu(DownloadMenuAction.REMOVE, download.getStatsType());
            }
            removeDownloads(downloads, false);
            return true;
        }

        if (menuItem.getItemId() == R.id.downloads_menu_queue
                || menuItem.getItemId() == R.id.downloads_menu_play) {
            MediaSession2 mediaPlayer = OperaApplication.fromContext(owner.requireContext())
                    .getMediaPlayerController();

            ArrayList<DownloadItem2> downloads = getSelectedDownloads();
            // One MediaSource per selected download, in the same order as getSelectedDownloads.
            MediaSource[] items = new MediaSource[downloads.size()];
            for (int i = 0; i < downloads.size(); i++) {
                items[i] = new MediaSource(downloads.get(i));
            }

            // Queued items go after the player's current queue; played ones start playing.
            if (menuItem.getItemId() == R.id.downloads_menu_queue) {
                mediaPlayer.enqueue(items, mediaPlayer.queue::addItems);
            } else {
                mediaPlayer.enqueue(items, new DispatchAdapter(mediaPlayer, 19));
            }

            // Only the media branch clears the selection; the delete and remove branches leave it
            // to the undo flow.
            selection.clear();
            return true;
        }

        // false lets the caller handle menu items not listed here.
        return false;
    }

    public final void openDownload(Context context, DownloadItem2 download, boolean needsOtr) {
        // The access dialog is shown only when an activity can be found from the context. Without
        // one, an inaccessible file falls through to navigator.open.
        if (download.fileInaccessible) {
            BaseActivity window = (BaseActivity) AppContextHolder.findActivity(context);
            if (window != null) {
                DownloadManager2 navigator = this.navigator;
                UiEventListener dialogs = this.dialogs;
                AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
                builder.titleRes = R.string.downloaded_file_no_access_title;
                builder.messageRes = R.string.downloaded_file_no_access_message;
                // FileAccessRequester gets the same navigator, dialogs and needsOtr, so it can
                // continue the open after access is granted.
                builder.setPositiveButton(R.string.downloaded_file_no_access_button_label,
                        new FileAccessRequester(window, download, navigator, dialogs, needsOtr));
                builder.setNegativeButton(R.string.cancel_button, null);
                // The dialog queue is looked up by name as a system service of the activity.
                DialogQueue dialogQueue = (DialogQueue) window.getSystemService(
                        "com.opera.android.ui.DIALOG_QUEUE_SERVICE");
                dialogQueue.enqueue(new AlertDialogRequest(builder));
                return;
            }
        }

        navigator.open(download, context, dialogs, needsOtr);
    }

    public final void removeDownloads(List<DownloadItem2> downloads, boolean isDeleteMode) {
        deleteMode = isDeleteMode;
        for (DownloadItem2 download : downloads) {
            download.pause();
        }

        int resId =
                isDeleteMode ? R.plurals.downloads_deleted : R.plurals.downloads_hidden;
        // The plural message is chosen by mode, and the count passed to show() is the number of
        // downloads.
        undoBar.setMessage(resId);
        // An empty list sets the message but neither commits the pending undo nor removes anything.
        // The bar does not merge, so the pending removal is committed before this one is shown.
        undoBar.show(downloads.size(), downloads);
    }

    @Override
    public void onClick(View view) {
        DownloadItem2 download =
                view.getTag() instanceof DownloadItem2 ? (DownloadItem2) view.getTag() : null;
        // A non-null pendingBinding means selection mode. Taps then only toggle selection, and
        // taps without a download tag are ignored.
        boolean performingSelection = owner.pendingBinding != null;
        if (performingSelection) {
            if (download != null) {
                selection.state.toggle(download.id);
            }
        } else if (view.getId() == R.id.download_menu) {
            // The menu button branch builds the context menu even when the view's tag is not a
            // download.
            new DownloadContextMenu(download,
                    new DownloadMenuHost(this, download, view), menuFactory).show(view);
        } else if (download != null) {
            Context appContext = view.getContext();
            // The action depends on the state's ordinal: 0 pauses, 1 resumes, 2 retries, 3 opens.
            // Any other ordinal does nothing.
            switch (ConcatUtil.ordinal(download.state)) {
                case 0:
                    download.pause();
                    break;
                case 1:
                    download.resume();
                    break;
                case 2:
                    // With an error reason, the dialog's message joins two fixed resource strings
                    // with a blank line. Clearing messageRes and title makes the builder use that
                    // text and titleRes, and Retry calls resume. Without an error reason, the
                    // download resumes at once.
                    if (download.hasErrorReason()) {
                        String msg = appContext.getString(R.string.download_error_reason) + "\n\n" +
                                appContext.getString(R.string.download_error_suggestion);
                        AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
                        builder.titleRes = R.string.download_failed_label;
                        builder.title = null;
                        builder.message = msg;
                        builder.messageRes = 0;
                        builder.setPositiveButton(R.string.retry_button, download::resume);
                        builder.setNegativeButton(R.string.cancel_button, null);
                        DialogQueue dialogQueue =
                                (DialogQueue) appContext.getSystemService(
                                        "com.opera.android.ui.DIALOG_QUEUE_SERVICE");
                        dialogQueue.enqueue(new AlertDialogRequest(builder));
                    } else {
                        download.resume();
                    }
                    break;
                case 3:
                    // Only the open case is logged as an action. A tap always opens with needsOtr
                    // set to false.
                    actionLogger.onContextMenu(DownloadMenuAction.OPEN, download.getStatsType());
                    openDownload(appContext, download, false);
                    break;
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        DownloadItem2 download =
                view.getTag() instanceof DownloadItem2 ? (DownloadItem2) view.getTag() : null;
        // Works in and out of selection mode. It returns false when the tag is not a download, so
        // the long press is not consumed.
        if (download != null) {
            selection.state.toggle(download.id);
            return true;
        }
        return false;
    }
}
