/*
 * Hosts the history list screen. onContentAttached builds the undo bar, then the adapter that
 * receives it, then a header updater that wraps the adapter in an empty-state view, and then swipe
 * handling and a receiver for clock changes. onDestroyView undoes these steps. Deletions from
 * swipes, the selection menu and the clear-all dialog all go through adapter.deleteItems. As the
 * undo callback, the fragment then either removes each entry by URL through the manager's native
 * pointer or rebuilds the list. A data observer keeps the menu items and the empty-state text in
 * step with the adapter, and selection accepts only visit rows.
 */
package com.opera.android.history;

import J.N;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.browser.operb.R;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.undo.UndoBar;
import com.opera.android.utilities.MainThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AnalyticsScreenProvider;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.DialogUtils;
import unnamed.EmptyStateAdapterWrapper;
import unnamed.ItemChangeList;
import unnamed.ProfileTab;
import unnamed.PageIdentity;
import unnamed.AdapterSelectionSource;
import unnamed.SelectableFragment;
import unnamed.SwipeHelper;
import unnamed.SwipeTouchHelper;
import unnamed.ValueHolder;

/**
 * History screen fragment. It is its own selection listener, undo-bar delegate and swipe listener,
 * so every deletion path goes through adapter.deleteItems and ends in onItemsDeleted or
 * restoreItems.
 */
public class HistoryFragment extends SelectableFragment
        implements UndoBar.Callback<Long>, UndoBar.Delegate<Long>,
                   SwipeHelper.Callbacks, AnalyticsScreenProvider {
    public static final int NO_OFFSET = 0;

    public final HistoryManager historyManager = AppServices.getHistory();
    public HistoryAdapter adapter;

    public final AdapterDataObserver dataObserver = new AdapterDataObserver();
    public final PageIdentity logSource = new PageIdentity(ProfileTab.HISTORY);

    public final SwipeHelper.SwipeAction swipeAction = new SwipeHelper.SwipeAction(
            R.attr.swipeDeleteBgColor, R.drawable.ic_material_delete, R.string.delete);
    public UndoBar<Long> undoBar;
    public DelayedHeaderUpdater headerUpdater;
    public TimeChangeReceiver timeChangeReceiver;

    public HistoryFragment() {
        super(R.string.profile_tab_history, R.menu.profile_history,
              R.menu.profile_history_selected);
    }

    /**
     * Builds the undo change list by pairing each id with -1 in a ValueHolder, and leaves the
     * second list empty. For example, ids [4, 9] become two holders, one per id, each built with
     * -1. restoreItems later reads the value of each holder.
     */
    @Override
    public final ItemChangeList<Long> removeItems(List<Long> items) {
        List<ValueHolder<Long>> changes = new ArrayList<>(items.size());
        for (Long id : items)
            changes.add(new ValueHolder<>(id, -1));
        return new ItemChangeList<>(changes, Collections.emptyList());
    }

    @Override
    public final void onContentAttached(FadingRecyclerView content) {
        (undoBar = UndoBar.create(requireActivity(), insetsHelper, this, this, true))
                .setMessage(R.plurals.page_deleted);
        adapter = new HistoryAdapter(
                requireActivity(), historyManager, selectionController, undoBar);
        // Stable ids are turned on before any observer is registered, because
        // RecyclerView.Adapter.setHasStableIds throws once the adapter has observers.
        adapter.setHasStableIds(true);

        adapter.registerAdapterDataObserver(dataObserver);
        headerUpdater = new DelayedHeaderUpdater(adapter);
        setupSelectionMode();
        // Orientation 1 is vertical, and the list is not reversed.
        content.setLayoutManager(new LinearLayoutManager(content.getContext(), 1, false));
        // The view is given the wrapper's concat adapter rather than the history adapter, so that
        // the processing or empty row can stand in for an empty list.
        content.setAdapter(headerUpdater.processingView.concatAdapter);
        ((SimpleItemAnimator) content.getItemAnimator()).setSupportsChangeAnimations(false);
        SwipeTouchHelper touchHelper =
                new SwipeTouchHelper(new SwipeHelper(requireActivity(), this));
        touchHelper.attach(content);
        timeChangeReceiver = new TimeChangeReceiver((BaseActivity) requireActivity(), adapter);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        // The receiver is registered on each attach and unregistered in onDestroyView, so the two
        // calls must stay paired one to one.
        requireActivity().registerReceiver(timeChangeReceiver, filter);
        // Passes the manager's native pointer with true. onDestroyView makes the same call with
        // false.
        N.MjxAAgw2(historyManager.nativePointer, true);
    }

    @Override
    public final void setUndoObserver(UndoBar.ChangeObserver observer) {}

    /** Only visits can be selected; a group row selects its visits (SelectableViewHolder.supportsSelection). */
    private void setupSelectionMode() {
        selectionController.source = new AdapterSelectionSource(adapter) {
            @Override
            public boolean accepts(int position) {
                // The position indexes adapter.items. Group rows and section rows are refused
                // here, so only visit rows can enter the selection.
                return HistoryFragment.this.adapter.items.get(position) instanceof HistoryAdapter.HistoryEntryItem;
            }
        };
    }

    @Override
    public final void onDestroyView() {
        // Teardown mirrors onContentAttached. The native flag goes back to false, and the receiver
        // is unregistered and dropped. The undo bar is then dismissed before the adapter's manager
        // pointer is passed to the native call with null.
        N.MjxAAgw2(historyManager.nativePointer, false);
        requireActivity().unregisterReceiver(timeChangeReceiver);
        timeChangeReceiver = null;
        undoBar.dismiss(true);
        N.MvugT_yT(adapter.manager.nativePointer, null);
        // pendingTask is static on HistoryAdapter, so it is shared across instances. cancel(false)
        // does not interrupt a running background step, but it stops onPostExecute from being
        // called. The field is cleared so a later view starts fresh.
        AsyncTask<List<HistoryAdapter.HistoryEntryItem>, Void, Void> loadTask =
                HistoryAdapter.pendingTask;
        if (loadTask != null) {
            loadTask.cancel(false);
            HistoryAdapter.pendingTask = null;
        }
        super.onDestroyView();
    }

    @Override
    public final PageIdentity getPageIdentity() {
        return logSource;
    }

    /**
     * SwipeListener
     */

    @Override
    public final boolean canSwipe(RecyclerView.ViewHolder holder) {
        // The empty-state placeholder can never be swiped. Any other holder can be swiped unless
        // its view type is 0.
        if (holder instanceof EmptyStateAdapterWrapper.EmptyViewHolder) {
            return false;
        }
        return holder.getItemViewType() != 0;
    }

    @Override
    public final void getSwipeActions(
            RecyclerView.ViewHolder holder, SwipeHelper.SwipeAction[] outActions) {
        // Both entries of outActions get the same delete action, so onSwiped deletes no matter
        // which one is reported.
        outActions[0] = outActions[1] = swipeAction;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder holder, SwipeHelper.SwipeAction action) {
        // Swiping a group deletes every child visit in one call. For example, a group with three
        // visits sends the three child ids to deleteItems. A holder whose item is null, because it
        // has been unbound, deletes nothing.
        if (holder instanceof HistoryGroupViewHolder) {
            HistoryAdapter.HistoryGroupItem groupItem =
                    (HistoryAdapter.HistoryGroupItem) ((HistoryGroupViewHolder) holder).item;
            if (groupItem != null) {
                ArrayList<Long> ids = new ArrayList<>();
                for (HistoryAdapter.HistoryListItem child : groupItem.children) {
                    ids.add(child.getId());
                }
                adapter.deleteItems(ids);
            }
        } else if (holder instanceof HistoryItemViewHolder) {
            HistoryAdapter.HistoryEntryItem item =
                    (HistoryAdapter.HistoryEntryItem) ((HistoryItemViewHolder) holder).item;
            if (item != null) adapter.deleteItems(Collections.singletonList(item.id));
        }
    }

    @Override
    public final void onItemsDeleted(ArrayList<Long> ids) {
        // For each id, the deleted visit is first dropped from the adapter's selected ids. An id
        // that is no longer in itemsById is skipped. Otherwise the entry's URL goes to the native
        // call on the manager's pointer.
        for (Long id : ids) {
            adapter.selectedIds.remove(id);
            HistoryAdapter.HistoryEntryItem entry =
                    (HistoryAdapter.HistoryEntryItem) adapter.itemsById.get(id.longValue());
            if (entry == null) {
                continue;
            }
            N.MSzl$lMj(adapter.manager.nativePointer, entry.url);
        }
    }

    @Override
    public final void restoreItems(ItemChangeList<Long> changes) {
        // Restored ids are removed from the adapter's selected ids, and then the whole item list
        // is rebuilt instead of reinserting the rows one by one.
        for (ValueHolder<Long> change : changes) {
            adapter.selectedIds.remove(change.value);
        }
        adapter.rebuildItems();
    }

    @Override
    public final boolean onSelectMenuItem(MenuItem item) {
        if (item.getItemId() == R.id.history_menu_clear_all) {
            // The selection is copied before exitSelectionMode runs, so the set passed to deleteItems
            // does not change when the selection is cleared.
            Set<Long> selectedIds =
                    new HashSet<>(Collections.unmodifiableSet(selectionController.selection.ids));
            adapter.deleteItems(selectedIds);
            selectionController.exitSelectionMode();
            return true;
        } else if (item.getItemId() == R.id.history_menu_new_tab) {
            // The selected visits open in new tabs, normal when the flag is false and private when
            // it is true. Selection mode then ends.
            HistoryAdapter.openInTabs(getSelectedEntries(), false);
            selectionController.exitSelectionMode();
            return true;
        } else if (item.getItemId() == R.id.history_menu_new_private_tab) {
            HistoryAdapter.openInTabs(getSelectedEntries(), true);
            selectionController.exitSelectionMode();
            return true;
        }
        return super.onSelectMenuItem(item);
    }

    @Override
    public final void onSelectionMenuPrepared(androidx.appcompat.view.menu.MenuBuilder menu, int selectedCount) {
        // All three selection actions show only while at least one item is selected. With a count
        // of 0 they are hidden.
        menu.findItem(R.id.history_menu_clear_all).setVisible(selectedCount > 0);
        menu.findItem(R.id.history_menu_new_tab).setVisible(selectedCount > 0);
        menu.findItem(R.id.history_menu_new_private_tab).setVisible(selectedCount > 0);
    }

    public final ArrayList<HistoryAdapter.HistoryEntryItem> getSelectedEntries() {
        // The entries come out in the iteration order of the selection set, not in list order.
        // Each entry is looked up by id in itemsById.
        Set<Long> selectedIds = Collections.unmodifiableSet(selectionController.selection.ids);
        ArrayList<HistoryAdapter.HistoryEntryItem> entries = new ArrayList<>();
        for (Long id : selectedIds)
            entries.add((HistoryAdapter.HistoryEntryItem) adapter.itemsById.get(id.longValue()));
        return entries;
    }

    /**
     * MenuItem
     */

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.history_menu_clear_all) {
            // Clearing all history happens only after the user confirms: every loaded entry is
            // deleted as a selection would be (with the undo bar).
            DialogUtils.showConfirmDialog(requireActivity(), 0,
                    R.string.dialog_clear_browsing_history_message,
                    R.string.ok_button, (dialog, which) -> adapter.deleteItems(new ArrayList<Long>((Set<Long>) adapter.itemsById.keySet())));
            return true;
        } else if (item.getItemId() == R.id.history_menu_select) {
            // Enters selection mode from the overflow menu, the same way a long press on a row
            // does.
            selectionController.startSelection();
            return true;
        }

        return super.onMenuItemClick(item);
    }

    /**
     * AdapterDataObserver
     */
    public final class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public final void onChanged() {
            // Clear-all and select are shown only while the adapter has at least one row.
            findMenuItem(R.id.history_menu_clear_all).setVisible(adapter.getItemCount() != 0);
            findMenuItem(R.id.history_menu_select).setVisible(adapter.getItemCount() != 0);
            DelayedHeaderUpdater updater = headerUpdater;
            // A delayed header update that is still pending is cancelled, because the wrapper is
            // marked dirty at the end of this method anyway.
            MainThread.removeCallbacks(updater);
            EmptyStateAdapterWrapper wrapper = updater.processingView;
            EmptyStateAdapterWrapper.EmptyItemAdapter emptyAdapter = wrapper.emptyAdapter;
            // Once data arrives, the empty state shows "no history" instead of "processing".
            if (emptyAdapter.emptyViewSize != R.string.history_empty) {
                emptyAdapter.emptyViewSize = R.string.history_empty;
                // The placeholder row is rebound at position 0 only while the list is showing it,
                // so that the new text appears at once.
                if (emptyAdapter.isEmpty) {
                    emptyAdapter.notifyItemChanged(0);
                }
            }
            wrapper.markDirty();
        }
    }

    /**
     * When the time zone, clock or date changes, this reloads the adapter's time format and then
     * calls native code with the manager's pointer. It reads the format from the activity stored
     * at construction, not from the context passed to onReceive.
     */
    public static final class TimeChangeReceiver extends BroadcastReceiver {
        public final Context context;
        public final HistoryAdapter adapter;

        public TimeChangeReceiver(BaseActivity ctx, HistoryAdapter adapter) {
            this.context = ctx;
            this.adapter = adapter;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            adapter.timeFormat = DateFormat.getTimeFormat(this.context);
            N.MEeZXtXn(adapter.manager.nativePointer);
        }
    }

    /**
     * Wraps the adapter in an empty-state view that starts with the processing text and a history
     * illustration. It posts itself to run 500 ms later, and running marks the wrapper dirty. If
     * the adapter reports onChanged first, the observer removes the post, so the delayed run
     * happens at most once.
     */
    public static final class DelayedHeaderUpdater implements Runnable {
        public final EmptyStateAdapterWrapper processingView;

        public DelayedHeaderUpdater(HistoryAdapter adapter) {
            processingView = new EmptyStateAdapterWrapper(
                    adapter, R.string.history_processing, R.drawable.illustration_history);
            MainThread.postDelayed(this, 500L);
        }

        @Override
        public final void run() {
            processingView.markDirty();
        }
    }
}
