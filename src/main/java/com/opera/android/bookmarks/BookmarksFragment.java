/*
 * Shows the bookmark list screen and hands most list behaviour to the BookmarkListPresenter built
 * in the constructor. onContentAttached wires the presenter to the activity, the recycler view,
 * its adapters, its touch helpers and the bookmark storage. onDestroyView removes those listeners,
 * takes the queued ControllerRefresher off the loader queue, and clears the presenter's view
 * references. Toolbar and selection menus either call the presenter to edit, move, delete or open
 * items, or open dialogs for new folders, new bookmarks, sort order and sync sign-in. The sort
 * order is read lazily from the "bookmarks" preferences that onAttach sets up.
 */
package com.opera.android.bookmarks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.browser.operb.R;
import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.FragmentRequest;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.sync.SyncPoller;
import com.opera.android.sync.SyncStateManager;
import com.opera.android.ui.DialogContainer;
import com.opera.android.undo.UndoBar;
import com.opera.android.utilities.MainThread;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import androidx.appcompat.view.ActionMode;
import unnamed.AddBookmarkFragment;
import unnamed.AnalyticsScreenProvider;
import unnamed.AppServices;
import unnamed.ArrayUtils;
import unnamed.BookmarkFolder;
import unnamed.BookmarkItem;
import unnamed.ConcatUtil;
import unnamed.DialogSource;
import unnamed.EmptyStateAdapterWrapper;
import unnamed.FolderChooserCallback;
import unnamed.FragmentCallback;
import unnamed.DispatchCallback9;
import unnamed.SelectionPolicy;
import unnamed.OnboardingNavigator;
import unnamed.PageIdentity;
import unnamed.PrefsUtil;
import unnamed.ProfileTab;
import unnamed.SelectableFragment;
import unnamed.BookmarkViewItem;
import unnamed.SelectionModeObserver;
import unnamed.SelectionObserver;
import unnamed.SelectionController;
import unnamed.SharedPreferencesSupplier;
import unnamed.SwipeHelper;
import unnamed.AddressListObserver;
import unnamed.SyncHost;
import unnamed.SwipeTouchHelper;
import unnamed.UndoCallback;

public class BookmarksFragment extends SelectableFragment implements BookmarkListPresenter.BookmarkHost, AnalyticsScreenProvider {
    public static final int DEFAULT_VALUE = 0;

    public final SyncStatusListener syncListener;

    /**
     * When status 1 arrives, this hides the sync menu entry and unregisters itself, so each
     * registration hides the entry at most once.
     */
    public final class SyncStatusListener implements SyncStateManager.SyncListener {

        @Override
        public final void onSyncStatusChanged(int status) {
            if (status != 1) {
                return;
            }
            findMenuItem(R.id.bookmarks_menu_synchronization).setVisible(false);
            AppServices.getSync().removeListener(this);
        }
    }

    /**
     * Every menu and lifecycle callback below goes through this presenter. Its view fields are
     * assigned in onContentAttached and cleared in onDestroyView.
     */
    public final BookmarkListPresenter presenter;
    /**
     * This is null until onAttach, and getSortOrder dereferences it, so the sort order can't be
     * read before attach.
     */
    public SharedPreferencesSupplier preferences;
    public final PageIdentity statsTracker;

    /**
     * Cached sort order, where 0 means it has not yet been read from preferences.
     */
    public int sortOrder;

    public BookmarksFragment() {
        super(R.string.profile_tab_bookmarks, R.menu.profile_bookmarks_normal,
                R.menu.profile_bookmarks_selected);
        presenter = new BookmarkListPresenter(this, selectionController,
                new FragmentCallback(this, 1),
                new DispatchCallback9(this, 2));
        syncListener = new SyncStatusListener();
        statsTracker = new PageIdentity(ProfileTab.BOOKMARKS);
    }

    @Override
    public final void onDismissRequested(boolean animate) {
        presenter.popBackStack();
    }

    @Override
    public final void finishIfEmpty() {
        dismissSelf();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // getSortOrder calls get() on this supplier whenever the cached order is still 0.
        preferences = PrefsUtil.supplierFor(context, MainThread.removeCallbacks, "bookmarks");
        // The host activity must implement SyncHost, or this cast throws. The poller is tied to
        // the fragment's lifecycle.
        getLifecycle().addObserver(new SyncPoller(((SyncHost) getActivity()).getSyncHost(), AppServices.getSync()));
    }

    @Override
    public final void onToolbarMenuReady(androidx.appcompat.view.menu.MenuBuilder menu) {
        super.onToolbarMenuReady(menu);

        // If sync is already running, the entry is hidden at once; otherwise the listener waits
        // for status 1. onDestroyView removes the listener in either case.
        SyncStatusListener listener = syncListener;
        if (!AppServices.getSync().isSyncing()) {
            AppServices.getSync().addListener(listener);
        } else {
            findMenuItem(R.id.bookmarks_menu_synchronization).setVisible(false);
        }
    }

    @Override
    public final void onContentAttached(FadingRecyclerView recyclerView) {
        Activity activity = getActivity();
        int order = getSortOrder();
        DialogContainer container = this.insetsHelper;
        BookmarkListPresenter controller = this.presenter;
        controller.activity = activity;
        controller.upgradePromotion = ((OperaApplication) activity.getApplication()).getUpgradePromotion();
        controller.recyclerView = recyclerView;
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        // The scroll listener saves the view hierarchy state into the top back-stack entry.
        controller.recyclerView.addOnScrollListener(new BookmarkScrollListener(controller));
        // The adapter is built with the current sort order, which getSortOrder may first read from
        // preferences.
        BookmarkListPresenter.BookmarkListAdapter adapter = controller.adapter = controller.new BookmarkListAdapter(order);
        SelectionObserver selectionObserver = new SelectionObserver(controller, adapter);
        SelectionController tracker = controller.tracker;
        // The same observer is registered both as a selection listener and as the tracker's
        // source.
        tracker.listeners.add(selectionObserver);
        tracker.source = selectionObserver;
        EmptyStateAdapterWrapper emptyState = controller.selector = new EmptyStateAdapterWrapper(controller.adapter,
                R.string.bookmarks_empty, R.drawable.illustration_bookmarks);
        controller.recyclerView.setAdapter(emptyState.concatAdapter);
        // Dragging starts out disabled, but its touch helper is attached to the list now.
        SelectionPolicy dragHelper = controller.selectionPolicy;
        dragHelper.enabled = false;
        dragHelper.dragHelper.attachToRecyclerView(controller.recyclerView);
        SwipeHelper swipeCallback = new SwipeHelper(controller.activity, controller);
        (controller.swipeHelper = new SwipeTouchHelper(swipeCallback)).attachToRecyclerView(controller.recyclerView);
        // The adapter and selector are assigned above, before the refresher is queued, because the
        // refresher registers the adapter with storage and calls markDirty on the selector. The
        // runnable that is returned is kept in pendingAction so that onDestroyView can take it off
        // the loader queue.
        ControllerRefresher refresher = new ControllerRefresher(controller);
        BookmarkStorage storage = (BookmarkStorage) controller.bookmarkManager;
        // Deferred until the bookmark storage has loaded
        controller.pendingAction = storage.loader.runWhenLoaded(refresher);
        storage.listeners.addListener(controller.stackListener);
        // If the back stack has no entry yet, restoreView runs now. ControllerRefresher pushes the
        // root entry and calls restoreView again when it runs.
        if (controller.backStack.isEmpty()) {
            controller.restoreView();
        }
        BookmarkListPresenter.BookmarkListAdapter currentAdapter = controller.adapter;
        (controller.undoBar = UndoBar.create(controller.activity, container, new UndoCallback(controller), currentAdapter, true))
                .setMessage(R.plurals.bookmarks_deleted);
        SelectionModeObserver modeObserver = new SelectionModeObserver(controller);
        tracker.modeListeners.add(modeObserver);
    }

    @Override
    public final void onDestroyView() {
        BookmarkListPresenter controller = this.presenter;
        // The undo bar is dismissed, and the stack listener added in onContentAttached is removed
        // from storage.
        controller.undoBar.dismiss(true);
        BookmarkStorage storage = (BookmarkStorage) controller.bookmarkManager;
        storage.listeners.removeObserver(controller.stackListener);
        // A refresher still waiting in the loader queue is removed. If it ran after the fields
        // below are cleared, it would call markDirty on a null selector.
        Runnable pending = controller.pendingAction;
        if (pending != null) {
            List callbacks = (List) storage.loader.queue.tasks;
            if (callbacks != null) {
                callbacks.remove(pending);
            }
            controller.pendingAction = null;
        }
        BookmarkListPresenter.BookmarkListAdapter adapter = controller.adapter;
        // The adapter was registered as a storage observer by ControllerRefresher, so it is
        // removed here before the field is cleared.
        if (adapter != null) {
            storage.listeners.removeObserver(adapter);
        }
        controller.adapter = null;
        controller.selector = null;
        controller.recyclerView = null;
        controller.upgradePromotion = null;
        SwipeTouchHelper swipeHelper = controller.swipeHelper;
        if (swipeHelper != null) {
            swipeHelper.attachToRecyclerView(null);
            controller.swipeHelper = null;
        }

        // The listener is removed unconditionally, since onToolbarMenuReady may or may not have
        // added it.
        SyncStatusListener listener = syncListener;
        AppServices.getSync().removeListener(listener);

        super.onDestroyView();
    }

    @Override
    public final PageIdentity getPageIdentity() {
        return statsTracker;
    }

    @Override
    public final boolean onSelectMenuItem(MenuItem item) {
        BookmarkListPresenter controller = presenter;
        boolean isEdit = item.getItemId() == R.id.bookmarks_menu_edit;
        boolean isMove = !isEdit && (item.getItemId() == R.id.bookmarks_menu_move);
        // Edit and move share this branch, and the selection size, not the pressed item, picks the
        // action. Several items open the folder chooser, starting from the top back-stack folder
        // or from null when the stack is empty. A single item opens the edit dialog.
        // onSelectionMenuPrepared shows edit only for exactly one item and move only for more than
        // one.
        if (isEdit || isMove) {
            ArrayList<BookmarkViewItem> selected = controller.getSelectedItems();
            if (selected.size() > 1) {
                Fragment fragment = new BookmarkFolderChooserFragment(new FolderChooserCallback(controller, 1, selected));
                ArrayList<BookmarkItem> items = ArrayUtils.extractValues(selected);
                BookmarkListPresenter.BackStackEntry current = controller.peek();
                BookmarkFolder currentFolder = current == null ? null : current.folder;
                fragment.setArguments(BookmarkFolderChooserFragment.createFolderChooserArgs(items, currentFolder, 0));
                FragmentRequest.Option[] optionsArray = new FragmentRequest.Option[0];
                FragmentRequest.FragmentTarget target = new FragmentRequest.FragmentTarget(fragment, fragment.getClass());
                Activity host = controller.activity;
                new FragmentRequest(target,
                        null, 2, 4097, null, false, Arrays.asList(optionsArray), false).showOn(host);
            } else {
                controller.showEditDialog(selected.get(0).bookmark);
            }
            // The tracker is notified after either dialog has been requested.
            controller.tracker.notifySelectionChanged();
            return true;
        } else if (item.getItemId() == R.id.bookmarks_menu_delete) {
            ArrayList<BookmarkViewItem> selected = controller.getSelectedItems();
            controller.deleteItems(selected);
            return true;
        } else if (item.getItemId() == R.id.bookmarks_menu_open) {
            ArrayList<BookmarkViewItem> selected = controller.getSelectedItems();
            ArrayList<BookmarkItem> items = ArrayUtils.extractValues(selected);
            // Selected items are passed through flattenLeaves before tabs are opened. The second
            // argument of openTabsWithConfirm is true only in the private branch below.
            ArrayList<BookmarkItem> flattened = ArrayUtils.flattenLeaves(items);
            controller.openTabsWithConfirm(flattened, false);
            // The action mode, if present, is finished once the tabs have been requested.
            ActionMode pending = this.pendingBinding;
            if (pending != null) {
                pending.finish();
            }
            return true;
        } else if (item.getItemId() == R.id.bookmarks_menu_open_privately) {
            ArrayList<BookmarkViewItem> selected = controller.getSelectedItems();
            ArrayList<BookmarkItem> items = ArrayUtils.extractValues(selected);
            ArrayList<BookmarkItem> flattened = ArrayUtils.flattenLeaves(items);
            controller.openTabsWithConfirm(flattened, true);
            ActionMode pending = this.pendingBinding;
            if (pending != null) {
                pending.finish();
            }
            return true;
        }
        return super.onSelectMenuItem(item);
    }

    @Override
    public final void onSelectionMenuPrepared(androidx.appcompat.view.menu.MenuBuilder menu, int selectionCount) {
        // canShare2 ends true only when every selected entry has type 1, which includes an empty
        // selection. canShare ends true when at least one entry passes containsLeaf, and false
        // when none does or the selection is empty. Each pass of the first loop resets canShare to
        // true, so the second loop starts from true.
        boolean canShare;
        boolean canShare2;
        Iterator it = this.presenter.getSelectedItems().iterator();
        while (true) {
            canShare = true;
            if (!it.hasNext()) {
                canShare2 = true;
                break;
            }
            BookmarkViewItem entry = (BookmarkViewItem) it.next();
            boolean isFolder = entry.type == 1;
            if (!isFolder) {
                canShare2 = false;
                break;
            }
        }
        Iterator it2 = this.presenter.getSelectedItems().iterator();
        while (true) {
            if (!it2.hasNext()) {
                canShare = false;
                break;
            }
            BookmarkViewItem entry2 = (BookmarkViewItem) it2.next();
            boolean isBookmark = ArrayUtils.containsLeaf(entry2.bookmark);
            if (isBookmark) {
                break;
            }
        }
        // For example, two selected entries that both have type 1 show move and delete but hide
        // edit. The two open entries depend only on containsLeaf.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == R.id.bookmarks_menu_edit) {
                boolean visible = false;
                if (canShare2 && selectionCount == 1) {
                    visible = true;
                }
                item.setVisible(visible);
            } else if (item.getItemId() == R.id.bookmarks_menu_move) {
                boolean visible = false;
                if (canShare2 && selectionCount > 1) {
                    visible = true;
                }
                item.setVisible(visible);
            } else if (item.getItemId() == R.id.bookmarks_menu_delete) {
                boolean visible = false;
                if (selectionCount > 0) {
                    visible = true;
                }
                item.setVisible(visible);
            } else if (item.getItemId() == R.id.bookmarks_menu_open || item.getItemId() == R.id.bookmarks_menu_open_privately) {
                item.setVisible(canShare);
            }
        }
    }

    /**
     * A missing key reads as stored value 1, and a stored value that matches no type's
     * toStoredValue falls back to order 2. A matched order of 0 is not cached, so it is looked up
     * again on the next call.
     */
    public final int getSortOrder() {
        if (this.sortOrder == 0) {
            SharedPreferencesSupplier sharedPreferencesSupplier = this.preferences;
            SharedPreferences sharedPreferences = sharedPreferencesSupplier.get();
            int val = sharedPreferences.getInt("bookmarks_sort_order", 1);
            // Map the stored preference value back to a sort order, falling back to 2
            int sortOrder = 2;
            for (int type : ConcatUtil.valuesOf(2)) {
                if (ConcatUtil.toStoredValue(type) == val) {
                    sortOrder = type;
                    break;
                }
            }
            this.sortOrder = sortOrder;
        }
        return this.sortOrder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.bookmarks_menu_sort_by) {
            // The popup anchors to the view that has the menu item's id. If that view is absent,
            // no popup is shown, but the click is still consumed.
            View anchor = getView().findViewById(item.getItemId());
            if (anchor != null) {
                ContextMenuPopupHelper helper = new SortOrderMenu(getSortOrder(), new AddressListObserver(this, 0));
                helper.showMenuIfHidden(anchor);
            }
            return true;
        }
        if (item.getItemId() == R.id.bookmarks_menu_new_folder) {
            BookmarkFolder folder;
            BookmarkListPresenter controller = this.presenter;
            BookmarkListPresenter.BackStackEntry top = controller.peek();
            if (top == null) {
                folder = null;
            } else {
                folder = top.folder;
            }
            BookmarkFolder current = folder;
            NewFolderNameDialog dialog = new NewFolderNameDialog();
            Bundle bundle = new Bundle();
            // The parent id is added only when a back-stack folder exists; otherwise the dialog
            // gets no parent argument.
            if (current != null) {
                bundle.putLong("bookmark-parent", current.getId());
            }
            bundle.putBoolean("show-snackbar", false);
            bundle.putInt("dialog-source", 0);
            dialog.setArguments(bundle);
            FragmentRequest.forFragmentWithId(dialog, 4097).showOn(controller.activity);
            return true;
        } else if (item.getItemId() == R.id.bookmarks_menu_new_bookmark) {
            BookmarkListPresenter controller = this.presenter;
            // The new bookmark has id -1 and two empty strings. Its folder flag picks the dialog
            // class, and both classes receive the same arguments through openDialog.
            SimpleBookmark bookmark = SimpleBookmarkItem.create(-1L, "", "");
            DialogSource source = DialogSource.BOOKMARKS;
            BookmarkFolder parent = null;
            BookmarkListPresenter.BackStackEntry top = controller.peek();
            if (top != null) {
                parent = top.folder;
            }
            BookmarkEditFragment dialog;
            if (bookmark.folder) {
                dialog = new NewFolderNameDialog();
                BookmarkEditFragment.openDialog(bookmark, parent, false, dialog, source);
            } else {
                dialog = new AddBookmarkFragment();
                BookmarkEditFragment.openDialog(bookmark, parent, false, dialog, source);
            }
            FragmentRequest.forFragmentWithId(dialog, 4097).showOn(controller.activity);
            return true;
        } else if (item.getItemId() == R.id.bookmarks_menu_synchronization) {
            unnamed.SyncAuthPortal.show(getParentFragmentManager(), false, true);
            return true;
        }
        return super.onMenuItemClick(item);
    }
}
