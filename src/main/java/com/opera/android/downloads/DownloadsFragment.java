/*
 * Hosts the downloads page: the list of completed downloads, filter chips, swipe actions, the
 * selection menu, the undo bar and a live speed header. onAttach clears the stored download
 * categories and the unseen badge. onCreateHeader builds the adapter and panel, registers the
 * adapter with the download manager and media player, and attaches the speed listener to the
 * download queue. onDestroyView undoes these in turn and nulls the fields, so the adapter, panel
 * and click handler exist only between those two calls. The sort order is read once from the
 * "downloads" preferences and then cached.
 */
package com.opera.android.downloads;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.android.material.chip.ChipGroup;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity2;
import com.opera.android.OperaApplication;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.custom_views.SideMarginContainer;
import com.opera.android.media.MediaSession2;
import com.opera.android.media.MiniPlayerController;
import com.opera.android.undo.UndoBar;
import com.opera.android.utilities.MainThread;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.DownloadMenuAction;
import unnamed.AnalyticsScreenProvider;
import unnamed.AppServices;
import unnamed.BrowserEventSink;
import unnamed.DocumentTreePicker;
import unnamed.DownloadFileFilter;
import unnamed.DownloadsInitializer;
import unnamed.DownloadSort;
import unnamed.LayoutDirectionUtil;
import unnamed.PageIdentity;
import unnamed.PrefsUtil;
import unnamed.ProfileTab;
import unnamed.SelectableFragment;
import unnamed.SharedPreferencesSupplier;
import unnamed.SwipeHelper;
import unnamed.SwipeHelper.SwipeAction;
import unnamed.SwipeHelper.Callbacks;
import unnamed.SwipeTouchHelper;
import unnamed.SwitchCallback5;
import unnamed.MyFlowSender;
import unnamed.TouchHelperAction;
import unnamed.ViewCompat;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public class DownloadsFragment extends SelectableFragment implements
    Toolbar.OnMenuItemClickListener, Callbacks, AnalyticsScreenProvider {
    public DownloadManager2 downloadManager;
    public DownloadsAdapter adapter;
    public DownloadsPanel panel;
    public DownloadsClickHandler actions;
    public UndoBar<DownloadItem2> undoBar;
    /**
     * One instance lives as long as the fragment, so the same object can be added to the download
     * queue and later removed from it.
     */
    public final SpeedListener speedListener = new SpeedListener();
    public final BrowserEventSink analytics = AppServices.getNotifications();
    /**
     * Both swipe actions are compared by identity in onSwiped, so they must stay single final
     * instances.
     */
    public final SwipeAction deleteSwipeAction = new SwipeAction(R.attr.swipeDeleteBgColor,
        R.drawable.ic_material_delete, R.string.delete);
    public final SwipeAction hideSwipeAction = new SwipeAction(R.attr.swipeRemoveBgColor,
        R.drawable.ic_material_visibility_off, R.string.hide_menu);

    public SharedPreferencesSupplier preferences;
    public FilterChipsController filterChips;

    /**
     * Null until loadSortOrder first reads preferences, and from then on the cached value is
     * returned.
     */
    public DownloadSort sortOrder;

    public final PageIdentity screen = new PageIdentity(ProfileTab.DOWNLOADS);


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The suppliers read the "downloads" preference file lazily, so the file is opened only
        // when get() is first called.
        preferences = PrefsUtil.create(context, MainThread.removeCallbacks, "downloads");

        OperaApplication app = OperaApplication.fromContext(getContext());
        DownloadsInitializer components = app.getTabManager();
        DownloadStore store = components.downloadStore;
        // Opening the page clears the store's entries for every category.
        for (DownloadStore.Category category : DownloadStore.Category.values()) {
            store.clearCategory(category);
        }
        DownloadDatabase database = components.downloadDatabase;
        // The stored unseen ids are removed and the badge is turned off together, so the badge
        // does not come back from stale ids.
        database.preferences.get().edit().remove("unseen_download_ids").apply();
        database.setUnseenBadge(false);
    }

    @Override
    public final void onCreateHeader(LayoutInflater layoutInflater, StatusBarDrawingFrameLayout toolbar) {
        ViewGroup container = (ViewGroup) ViewCompat.findView(toolbar, R.id.container);
        MediaSession2.PlaybackContext manager = OperaApplication.fromContext(getContext())
            .getMediaPlayerController()
            .playbackContext;
        // The adapter must exist before the undo bar, the click handler and the file filter,
        // because each of them is handed this adapter.
        adapter = new DownloadsAdapter(selectionController, manager);

        OperaApplication app = OperaApplication.fromActivity(getActivity());
        DownloadsInitializer components = app.getTabManager();
        downloadManager = components.downloadManager;

        panel = (DownloadsPanel) layoutInflater.inflate(R.layout.profile_downloads,
            container,
            false);
        container.addView(panel);

        // The undo bar calls UndoCallback once removals are committed, and UndoCallback in turn
        // reads the click handler's current mode.
        undoBar = UndoBar.create(getActivity(), insetsHelper, new UndoCallback(), adapter, false);

        BrowserActivity2 activity = ViewUtils.findOperaWindow(container.getContext());
        // The browser's flow sender; null when the context has no browser window, and the click
        // handler then offers no send-to-flow option.
        MyFlowSender tabGroup = activity instanceof BrowserActivity ? ((BrowserActivity) activity).sendToMyFlow.get() : null;
        actions =
            new DownloadsClickHandler(this, selectionController, downloadManager, adapter,
                undoBar, insetsHelper, tabGroup, analytics);
        // The selection controller takes its items through a filter built on this fragment and the
        // adapter.
        selectionController.source = new DownloadFileFilter(this, adapter);

        adapter.host = actions;
        // Only completed downloads are listed. The list is sized to the full download count, which
        // is an upper bound for it.
        ArrayList<DownloadItem2> completed = new ArrayList<>(downloadManager.getDownloads().size());
        for (DownloadItem2 download : downloadManager.getDownloads()) {
            if (download.isCompleted()) completed.add(download);
        }
        // loadSortOrder fills the cache here if it is still empty, so the list is first shown in
        // the stored order.
        adapter.reload(completed, loadSortOrder());

        // The rows show which download is playing, so they follow the media player while shown.
        adapter.playbackObserver.setPlayer(adapter.mediaFactory.session.player);
        // From here the adapter's listener gets download changes, and onDestroyView removes it
        // again before the adapter is dropped.
        downloadManager.addObserver(adapter.listener);
        panel.setAdapter(adapter);
        panel.dialogContainer = insetsHelper;
        // The mini player shows under the list while media is queued; the page's snackbars keep
        // above it.
        manager.miniPlayerController.container = (ViewGroup) container.getParent();
        manager.miniPlayerController.barHolder = insetsHelper;
        manager.miniPlayerController.refresh();

        // Progress from the download queue reaches SpeedListener, which writes into the adapter's
        // header state.
        OperaApplication.fromContext(getContext()).getTabManager().downloadQueue.addListener(speedListener);

        SwipeHelper swipeHelper = new SwipeHelper(getContext(), this);
        SwipeTouchHelper touchHelper = new SwipeTouchHelper(swipeHelper);
        // Swiping is wired through the list adapter's touch callback as well as being attached to
        // the recycler view.
        panel.listAdapter.touchCallback = new TouchHelperAction(touchHelper, 20);
        touchHelper.attachToRecyclerView(panel.recyclerView);

        ViewGroup frame = (ViewGroup) toolbar.findViewById(R.id.filtering_chips_container);
        // The chip row is inflated into the toolbar's frame, and is not part of the panel.
        View filteringChips = layoutInflater.inflate(R.layout.filtering_chips_list, frame, false);
        frame.addView(filteringChips);

        // Every view of the chips layout is required; the first missing one is reported
        int missingId;
        // Each check sets missingId before testing, so when the block breaks, missingId names the
        // view that was not found.
        missingView: {
            missingId = R.id.apps_chip;
            if (ViewFinder.find(filteringChips, R.id.apps_chip) == null) break missingView;
            missingId = R.id.archives_chip;
            if (ViewFinder.find(filteringChips, R.id.archives_chip) == null) break missingView;
            missingId = R.id.audio_chip;
            if (ViewFinder.find(filteringChips, R.id.audio_chip) == null) break missingView;
            missingId = R.id.chip_group;
            ChipGroup chipGroup = (ChipGroup) ViewFinder.find(filteringChips, R.id.chip_group);
            if (chipGroup == null) break missingView;
            missingId = R.id.documents_chip;
            if (ViewFinder.find(filteringChips, R.id.documents_chip) == null) break missingView;
            HorizontalScrollView chipsScrollView = (HorizontalScrollView) filteringChips;
            missingId = R.id.images_chip;
            if (ViewFinder.find(filteringChips, R.id.images_chip) == null) break missingView;
            missingId = R.id.other_chip;
            if (ViewFinder.find(filteringChips, R.id.other_chip) == null) break missingView;
            missingId = R.id.pdf_chip;
            if (ViewFinder.find(filteringChips, R.id.pdf_chip) == null) break missingView;
            missingId = R.id.side_margin_container;
            SideMarginContainer sideMarginContainer =
                (SideMarginContainer) ViewFinder.find(filteringChips, R.id.side_margin_container);
            if (sideMarginContainer == null) break missingView;
            missingId = R.id.videos_chip;
            if (ViewFinder.find(filteringChips, R.id.videos_chip) == null) break missingView;
            // This line is reached only after every lookup has succeeded, so the container and the
            // chip group are both non-null here.
            sideMarginContainer.wrapContent = true;

            filterChips = new FilterChipsController(adapter, chipGroup);
            adapter.typesCallback = new SwitchCallback5(filterChips, 7);
            // The return skips the throw below, which is reached only through a break.
            return;
        }
        // getResourceName turns the id into its resource name, so the message names the missing
        // view.
        String message = "Missing required view with ID: ".concat(
            filteringChips.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaching the adapter from the panel first means no rows are bound while its listeners
        // are being removed.
        panel.setAdapter(null);
        MiniPlayerController miniPlayer = adapter.mediaFactory.miniPlayerController;
        // The mini player's container and bar holder were set in onCreateHeader and are cleared
        // here.
        miniPlayer.remove();
        miniPlayer.container = null;
        miniPlayer.barHolder = null;
        adapter.playbackObserver.setPlayer(null);
        downloadManager.removeObserver(adapter.listener);
        adapter.typesCallback = null;
        // Undoes the listener set in the FilterChipsController constructor.
        filterChips.chipGroup.setOnCheckedChangeListener(null);
        filterChips = null;
        // Passing true to dismiss is done while undoBar is still set, and before the field is
        // nulled.
        undoBar.dismiss(true);
        actions = null;
        undoBar = null;
        OperaApplication app = OperaApplication.fromContext(getContext());
        DownloadsInitializer components = app.getTabManager();
        // The listener is taken off the queue before the reset below, so no new progress can
        // overwrite the cleared state.
        components.downloadQueue.listeners.remove(speedListener);
        speedListener.onPending();
        // This must run before adapter is nulled, because updateSpeed dereferences the adapter and
        // would otherwise fail.
        speedListener.updateSpeed(0L, 0L, false);

        adapter = null;
        panel = null;
        downloadManager = null;
    }

    @Override
    public final PageIdentity getPageIdentity() {
        return screen;
    }

    @Override
    public final void getSwipeActions(RecyclerView.ViewHolder viewHolder, SwipeAction[] buffer) {
        // In right-to-left layouts the two slots are swapped, so delete keeps the same visual side
        // relative to the reading direction.
        boolean rtl = LayoutDirectionUtil.isRtl(viewHolder.itemView);

        DownloadItem2 item = adapter.findDownload(viewHolder.getItemId());
        SwipeAction secondaryOption = null;
        // Only items in state 3 or 4 get the hide action. For example, in a left-to-right layout
        // an item in state 3 gives [delete, hide], while an item in any other state gives [delete,
        // null].
        if (item != null && (item.state == 4 || item.state == 3)) {
            secondaryOption = hideSwipeAction;
        }

        buffer[0] = rtl ? secondaryOption : deleteSwipeAction;
        buffer[1] = rtl ? deleteSwipeAction : secondaryOption;
    }

    @Override
    public final boolean onSelectMenuItem(MenuItem item) {
        if (actions.handleMenuItem(item)) return true;
        return super.onSelectMenuItem(item);
    }

    @Override
    public final void onSelectionMenuPrepared(androidx.appcompat.view.menu.MenuBuilder menu, int selectionCount) {
        // Delete is offered for any non-empty selection.
        menu.findItem(R.id.downloads_menu_delete_selected).setVisible(selectionCount > 0);

        MenuItem removeItem = menu.findItem(R.id.downloads_menu_remove_selected);
        ArrayList<DownloadItem2> selected = actions.getSelectedDownloads();
        // Remove starts visible only for a non-empty selection, and any selected item outside
        // states 3 and 4 hides it.
        boolean visible = !selected.isEmpty();
        for (DownloadItem2 item : selected) {
            if (item.state != 4 &&
                item.state != 3) {
                visible = false;
            }
        }
        removeItem.setVisible(visible);

        // Play and queue are shown only when something is selected and every selected item is
        // playable; the first item that is not ends the scan.
        boolean blocked = selectionCount > 0;
        for (DownloadItem2 item : actions.getSelectedDownloads()){
            if (!DownloadManager2.getMediaKind(item).isPlayable()) {
                blocked = false;
                break;
            }
        }
        menu.findItem(R.id.downloads_menu_play).setVisible(blocked);
        menu.findItem(R.id.downloads_menu_queue).setVisible(blocked);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The default-folder item is handled here, before the click handler, and opens the folder
        // picker on the activity.
        if (item.getItemId() == R.id.downloads_default_folder) {
            DocumentTreePicker.pickFolder(getActivity());
            return true;
        }
        if (actions.handleMenuItem(item)) return true;
        return super.onMenuItemClick(item);
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, SwipeAction action) {
        DownloadItem2 item = adapter.findDownload(viewHolder.getItemId());
        // Returns quietly if the row's id no longer matches a download in the adapter.
        if (item == null) return;
        // Delete passes true and hide passes false to removeDownloads. Each path first sends the
        // matching context-menu event to analytics.
        if (action == deleteSwipeAction) {
            analytics.onContextMenu(DownloadMenuAction.DELETE, item.getStatsType());
            actions.removeDownloads(Collections.singletonList(item), true);
        } else {
            analytics.onContextMenu(DownloadMenuAction.REMOVE, item.getStatsType());
            actions.removeDownloads(Collections.singletonList(item), false);
        }
    }

    @Override
    public final boolean canSwipe(RecyclerView.ViewHolder holder) {
        // Swiping is blocked while pendingBinding is set, and it only applies to download rows,
        // never to headers.
        return pendingBinding == null && holder instanceof DownloadViewHolder;
    }

    public final DownloadSort loadSortOrder() {
        if (sortOrder == null) {
            SharedPreferences preferences = this.preferences.get();
            // The stored value is matched against each sort's order field, and 2 is used when
            // nothing has been stored.
            int value = preferences.getInt("downloads_sort_order", 2);
            // If no sort has the stored order, for example after the stored value is changed to
            // one no sort uses, MOST_RECENT is used.
            DownloadSort order = DownloadSort.MOST_RECENT;
            for (DownloadSort candidate : DownloadSort.values()) {
                if (candidate.order == value) {
                    order = candidate;
                    break;
                }
            }
            sortOrder = order;
        }
        return sortOrder;
    }

    /**
     * An immutable snapshot handed to the header holder, so a later bind shows the last state even
     * if no update arrives meanwhile.
     */
    public static final class SpeedState {
        public final boolean active;
        public final long speed;
        public final long remainingTime;

        public SpeedState(boolean active, long speed, long remainingTime) {
            this.active = active;
            this.speed = speed;
            this.remainingTime = remainingTime;
        }
    }

    public final class SpeedListener implements DownloadSpeedTracker.SpeedCallback {
        @Override
        public final void onPending() {}

        @Override
        public final void onProgress(long readBytes, long total) {
            // The header is marked active only when both values are positive. For example, (0,
            // 500) gives an inactive state.
            updateSpeed(readBytes, total, total > 0 && readBytes > 0);
        }

        @Override
        public final void onIdle() {
            // With no active download it resets to zero and inactive, which hides the speedometer.
            updateSpeed(0, 0, false);
        }

        /**
         * Always replaces the adapter's header state, even when no header holder is currently
         * bound. The arguments become the state's speed and remaining time, in that order.
         */
        public final void updateSpeed(long readBytes, long total, boolean etaActive) {
            DownloadsAdapter downloadsAdapter = DownloadsFragment.this.adapter;
            downloadsAdapter.headerState = new SpeedState(etaActive, readBytes, total);
            // The holder is held through a Reference, so it can be collected once its view is
            // gone.
            Reference speedHolderRef = downloadsAdapter.headerHolder;
            SpeedViewHolder holder = null;
            if (speedHolderRef != null) {
                SpeedViewHolder referenced = (SpeedViewHolder) speedHolderRef.get();
                // Forget the holder once it has been collected
                if (referenced == null) {
                    downloadsAdapter.headerHolder = null;
                } else {
                    holder = referenced;
                }
            }
            if (holder != null) {
                holder.bindSpeed(downloadsAdapter.headerState);
            }
        }
    }

    /**
     * Runs when removals are committed rather than undone.
     */
    public final class UndoCallback implements UndoBar.Callback<DownloadItem2> {
        @Override
        public final void onItemsDeleted(ArrayList<DownloadItem2> items) {
            // The click handler is read at call time, so its deleteMode decides whether each item
            // is deleted or only hidden.
            DownloadsClickHandler host = actions;
            for (DownloadItem2 item : items) {
                if (host.deleteMode) {
                    host.navigator.delete(item, host.dialogs);
                } else {
                    host.navigator.hide(item);
                }
            }
        }
    }
}
