/*
 * Shows the popup menu for one download and carries out the chosen entry. populateMenu inflates
 * the menu, hides the entries that the download's state does not allow, and registers a listener
 * so the menu dismisses itself if the download is removed; onDismiss unregisters that listener.
 * onMenuItemClick maps each item id to its action. Every branch except the send branch first logs
 * the action with the download's stats type through the host's click handler. The host is stored
 * as a ContextMenuHost, but each branch casts it to DownloadMenuHost to reach the handler, the
 * view and the host's own download.
 */
package com.opera.android.downloads;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.OperaApplication;
import com.opera.android.media.MediaSession2;
import com.opera.android.media.MediaSource;
import com.opera.android.utilities.ClipboardHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BrowserEventSink;
import unnamed.BrowserSheetLauncher;
import unnamed.DownloadMenuAction;
import unnamed.ShareChooserLauncher;
import unnamed.MyFlowSender;
import unnamed.QueueItem;
import unnamed.QueuePlayer;
import unnamed.QueueRestorer;
import unnamed.RouteHandler;
import unnamed.ShareIntents;
import unnamed.SwitchingListener;
import unnamed.SystemUtils;
import unnamed.TabMenuSource;
import unnamed.UrlUtils;

public final class DownloadContextMenu extends ContextMenuPopupHelper {

    /**
     * Has no members; the constructor accepts only a DownloadMenuHost, so the casts to that type
     * in the click and dismiss code hold.
     */
    public interface ContextMenuHost {
    }

    /**
     * While the menu is open, only removal matters: a removed download leaves nothing to act on,
     * so the menu closes itself, and the other callbacks do nothing.
     */
    public final class ContextMenuListener implements DownloadItem2.DownloadListener {

        @Override
        public final void onRemoved(DownloadItem2 item) {
            DownloadContextMenu.this.dismiss();
        }

        @Override
        public final void onErrorChanged(DownloadItem2 downloadItem2) {
        }

        @Override
        public final void onPaused(DownloadItem2 downloadItem2) {
        }

        @Override
        public final void onProgressChanged(DownloadItem2 downloadItem2) {
        }

        @Override
        public final void onStatusChanged(DownloadItem2 downloadItem2) {
        }
    }

    /**
     * Hides the entry rather than removing it, so it stays in the inflated menu but is not shown.
     */
    public static void hideMenuItem(int menuItemRes, TabMenuSource.MenuItems menu) {
        menu.findItem(menuItemRes).setVisible(false);
    }

    public final DownloadItem2 download;
    public final ContextMenuHost host;
    public final ContextMenuListener listener = new ContextMenuListener();
    public final MyFlowSender myFlow;

    /**
     * myFlow may be null; populateMenu then hides the send entry.
     */
    public DownloadContextMenu(DownloadItem2 download, DownloadMenuHost host, MyFlowSender myFlow) {
        this.download = download;
        this.host = host;
        this.myFlow = myFlow;
    }

    @Override
    public final void populateMenu(TabMenuSource menuSource, View view) {
        menuSource.inflate(R.menu.download_item_menu);

        DownloadItem2 item = this.download;

        // Added on each populate and removed in onDismiss, so the listener does not outlive the
        // menu.
        item.listeners.add(listener);

        // Computed once and reused by both the copy-link check and the share check below.
        boolean isLinkType = UrlUtils.isLocalUrl(item.getUrl());

        boolean isCompleted = item.isCompleted();

        TabMenuSource.MenuItems menu = menuSource.menu;

        // Queue entries need a finished download whose media kind is playable, so a download still
        // in progress loses both entries even if its media kind is playable.
        if (!isCompleted || !DownloadManager2.getMediaKind(item).isPlayable()) {
            hideMenuItem(R.id.download_menu_play_next, menu);
            hideMenuItem(R.id.download_menu_add_to_queue, menu);
        }

        // Copy link and share both act on the URL itself, so a local URL hides the two of them
        // together.
        if (isLinkType) {
            hideMenuItem(R.id.download_menu_copy_link, menu);
        }

        if (isLinkType) {
            hideMenuItem(R.id.download_menu_share, menu);
        }

        // Remove and open with appear only after the download completes; nothing here hides
        // delete, so delete is visible in every state.
        if (!item.isCompleted()) {
            hideMenuItem(R.id.download_menu_remove, menu);
            hideMenuItem(R.id.download_menu_open_with, menu);
        }

        MyFlowSender myFlow = this.myFlow;
        // The send entry needs a sender, a completed download and an enabled sender; if any one is
        // missing, the entry is hidden.
        if (myFlow == null || !item.isCompleted() || !myFlow.isEnabled()) {
            hideMenuItem(R.id.download_send_to_my_flow, menu);
        }
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        DownloadItem2 item = this.download;
        // Undoes the listener registration made in populateMenu.
        item.removeListener(this.listener);
        DownloadMenuHost menuHost = (DownloadMenuHost) this.host;
        DownloadsClickHandler clickHandler = menuHost.handler;

        clickHandler.getClass();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        DownloadItem2 download = this.download;
        ContextMenuHost host = this.host;

        // Opens the download through the host's click handler with the owner's context, passing
        // true as the third argument.
        if (item.getItemId() == R.id.download_menu_open_with) {
            DownloadMenuHost menuHost = (DownloadMenuHost) host;
            DownloadsClickHandler clickHandler = menuHost.handler;

            BrowserEventSink actionLogger = clickHandler.actionLogger;
            DownloadMenuAction action = DownloadMenuAction.OPEN_WITH;

            DownloadUtils.FileType actionEvent = download.getStatsType();
            actionLogger.onContextMenu(action, actionEvent);

            Context context = clickHandler.owner.getContext();

            clickHandler.openDownload(context, download, true);

            return true;
        }
        if (item.getItemId() == R.id.download_menu_copy_link) {

            String url = download.getUrl();

            DownloadMenuHost menuHost = (DownloadMenuHost) host;
            DownloadsClickHandler clickHandler = menuHost.handler;
            BrowserEventSink actionLogger = clickHandler.actionLogger;
            DownloadMenuAction action = DownloadMenuAction.COPY_LINK;

            DownloadUtils.FileType actionEvent = menuHost.download.getStatsType();
            actionLogger.onContextMenu(action, actionEvent);

            Context context = clickHandler.owner.getContext();
            // Copies the download's source URL, not a file path.
            ClipboardHelper.copy(context, url);

            return true;
        }
        if (item.getItemId() == R.id.download_menu_share) {
            String url = download.getUrl();

            DownloadMenuHost menuHost = (DownloadMenuHost) host;
            DownloadsClickHandler clickHandler = menuHost.handler;
            BrowserEventSink actionLogger = clickHandler.actionLogger;
            DownloadMenuAction action = DownloadMenuAction.SHARE;

            DownloadUtils.FileType actionEvent = menuHost.download.getStatsType();
            actionLogger.onContextMenu(action, actionEvent);

            Context context = clickHandler.owner.getContext();

            // createShareIntent returns a pair whose second element is the intent, built from the
            // URL and the download title string. On ARC devices the intent goes to a
            // BrowserSheetLauncher instead of the chooser launcher.
            Intent intent = ShareIntents.createShareIntent(url, context.getString(R.string.download_title)).second;
            (!SystemUtils.isArcDevice() ? new ShareChooserLauncher(intent, null) : new BrowserSheetLauncher(intent, null, null)).show(context);

            return true;
        } else if (item.getItemId() == R.id.download_menu_remove) {

            DownloadMenuHost menuHost = (DownloadMenuHost) host;
            DownloadsClickHandler clickHandler = menuHost.handler;
            BrowserEventSink actionLogger = clickHandler.actionLogger;
            DownloadMenuAction action = DownloadMenuAction.REMOVE;

            DownloadUtils.FileType actionEvent = menuHost.download.getStatsType();
            actionLogger.onContextMenu(action, actionEvent);

            List<DownloadItem2> menuItems = Collections.singletonList(menuHost.download);
            // Remove and delete follow the same path and differ only in the boolean given to
            // removeDownloads: false here, true for delete.
            clickHandler.removeDownloads(menuItems, false);

            return true;
        } else if (item.getItemId() == R.id.download_menu_delete) {

            DownloadMenuHost menuHost = (DownloadMenuHost) host;
            DownloadsClickHandler clickHandler = menuHost.handler;
            BrowserEventSink actionLogger = clickHandler.actionLogger;
            DownloadMenuAction action = DownloadMenuAction.DELETE;

            DownloadUtils.FileType actionEvent = menuHost.download.getStatsType();
            actionLogger.onContextMenu(action, actionEvent);

            List<DownloadItem2> menuItems = Collections.singletonList(menuHost.download);
            clickHandler.removeDownloads(menuItems, true);

            return true;
        } else if (item.getItemId() == R.id.download_send_to_my_flow) {

            // Unlike the other actions, this one is not logged. The entry is hidden when myFlow is
            // null, so the field is expected to be non-null here.
            myFlow.send(download);
            return true;
        } else if (item.getItemId() == R.id.download_menu_play_next) {

            DownloadMenuHost menuHost = (DownloadMenuHost) host;
            DownloadsClickHandler clickHandler = menuHost.handler;
            BrowserEventSink actionLogger = clickHandler.actionLogger;
            DownloadMenuAction action = DownloadMenuAction.PLAY_NEXT;

            DownloadItem2 hostItem = menuHost.download;
            DownloadUtils.FileType actionEvent = hostItem.getStatsType();
            actionLogger.onContextMenu(action, actionEvent);

            View hostView = menuHost.view;
            Context context = hostView.getContext();
            OperaApplication operaApplication = OperaApplication.fromContext(context);

            MediaSession2 controller = operaApplication.getMediaPlayerController();
            MediaSource mediaSource = new MediaSource(hostItem);
            MediaSource[] sources = {mediaSource};

            // Rebuild the current queue before adding the new item
            QueuePlayer player = controller.player;
            // Runs only when the player reports that its queue needs syncing. The items are copied
            // in their current order and restored with the current index; for example, three
            // queued items at index 1 are restored as the same three items at index 1, and then
            // the download's source is enqueued.
            if (player.needsQueueSync()) {
                ArrayList<QueueItem> queueItems = new ArrayList<>();
                for (int i = 0; i < player.getItemCount(); i++) {
                    queueItems.add(player.getItemAt(i));
                }
                QueueRestorer.restore(player, controller, queueItems, QueueRestorer.currentIndex(player));
            }

            // Play next and add to queue differ only in the listener given to enqueue: a
            // RouteHandler here and a SwitchingListener in the add-to-queue branch.
            controller.enqueue(sources, new RouteHandler(controller, 19));

            return true;
        } else if (item.getItemId() == R.id.download_menu_add_to_queue) {

            DownloadMenuHost menuHost = (DownloadMenuHost) host;
            DownloadsClickHandler clickHandler = menuHost.handler;
            BrowserEventSink actionLogger = clickHandler.actionLogger;
            DownloadMenuAction action = DownloadMenuAction.ADD_TO_QUEUE;

            DownloadItem2 hostItem = menuHost.download;
            DownloadUtils.FileType actionEvent = hostItem.getStatsType();
            actionLogger.onContextMenu(action, actionEvent);

            View hostView = menuHost.view;
            Context context = hostView.getContext();
            OperaApplication operaApplication = OperaApplication.fromContext(context);

            MediaSession2 controller = operaApplication.getMediaPlayerController();
            MediaSource mediaSource = new MediaSource(hostItem);
            MediaSource[] sources = {mediaSource};

            // Rebuild the current queue before adding the new item
            QueuePlayer player = controller.player;
            if (player.needsQueueSync()) {
                ArrayList<QueueItem> queueItems = new ArrayList<>();
                for (int i = 0; i < player.getItemCount(); i++) {
                    queueItems.add(player.getItemAt(i));
                }
                QueueRestorer.restore(player, controller, queueItems, QueueRestorer.currentIndex(player));
            }

            // Uses the same queue rebuild as play next; only the listener passed to enqueue
            // differs.
            controller.enqueue(sources, new SwitchingListener(controller, 15));

            return true;
        } else {
            // Ids not handled above are reported as not consumed.
            return false;
        }
    }
}
