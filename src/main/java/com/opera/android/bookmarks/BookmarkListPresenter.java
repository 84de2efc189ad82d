/*
 * Shows one bookmark folder at a time in a RecyclerView and moves between folders through a back
 * stack of folder entries, whose last entry is the folder on screen. A click on a folder row
 * pushes or pops an entry, and restoreView then points the inner adapter at the top folder,
 * rebuilds its rows, restores that entry's saved view state and reports the folder through
 * resultCallback. Emptying the stack calls the host's finishIfEmpty instead. StackBookmarkObserver
 * trims the stack when folders leave the model. The adapter's reset adds a parent-folder row below
 * the root, or desktop, secondary-folder and sync rows at the root. restoreView and reset use
 * recyclerView, adapter, selector and upgradePromotion without null checks, so these must be set
 * before the list is first shown.
 */
package com.opera.android.bookmarks;

import com.opera.android.ui.DialogQueue;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.browser.operb.R;
import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.FragmentRequest;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.sync.SyncStateManager;
import com.opera.android.sync.UpgradePromotion;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.undo.UndoBar;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.AccountManager2;
import unnamed.AppServices;
import unnamed.Checks;
import unnamed.ArrayUtils;
import unnamed.BookmarkEditorFragment;
import unnamed.BookmarkFolder;
import unnamed.BookmarkItem;
import unnamed.BookmarkItemMenuListener;
import unnamed.SelectableViewHolder2;
import unnamed.ClickHelper;
import unnamed.DeepLinkRouter;
import unnamed.DialogSource;
import unnamed.DispatchTask5;
import unnamed.EmptyStateAdapterWrapper;
import unnamed.EventBus;
import unnamed.BookmarkViewItem;
import unnamed.NewsFeedUtils;
import unnamed.ObjectUtils;
import unnamed.OnboardingNavigator;
import unnamed.SelectionPolicy;
import unnamed.SelectionController;
import unnamed.SiteIconViewHolder;
import unnamed.SwipeHelper;
import unnamed.SwipeTouchHelper;
import unnamed.TaskRunner4;
import unnamed.TitleUrlViewHolder;
import unnamed.UrlProvider2;
import unnamed.ViewLookup;

public final class BookmarkListPresenter implements View.OnClickListener, View.OnLongClickListener, SwipeHelper.Callbacks {
    /**
     * The code casts this to BookmarkStorage whenever it reads or deletes items, so the model
     * returned here has to be that type.
     */
    public final BookmarkModel bookmarkManager = AppServices.getBookmarks();
    public final java.util.function.Supplier<FragmentManager> fragmentManagerProvider;
    public final Callback<BookmarkFolder> resultCallback;
    public final StackBookmarkObserver stackListener;
    /**
     * Index 0 is the base entry: StackBookmarkObserver only removes entries above it, and only
     * popBackStack can take it off.
     */
    public final ArrayList<BackStackEntry> backStack = new ArrayList();
    /**
     * getSwipeActions puts this one action in both slots, so a swipe either way deletes.
     */
    public final SwipeHelper.SwipeAction deleteSwipeStyle = new SwipeHelper.SwipeAction(R.attr.swipeDeleteBgColor, R.drawable.ic_material_delete, R.string.delete);
    /**
     * onLongClick reads this policy's dragHelper to decide whether a drag can start.
     */
    public final SelectionPolicy selectionPolicy = new SelectionPolicy(MainThread.removeCallbacks, 0, true, 0, null, false);
    public final BookmarkHost host;
    public BookmarkListAdapter adapter;
    public Activity activity;
    public EmptyStateAdapterWrapper selector;
    public UpgradePromotion upgradePromotion;
    public UndoBar<BookmarkViewItem> undoBar;
    public ContextMenuPopupHelper itemMenu;
    public RecyclerView recyclerView;
    /** The swipe-to-delete helper on recyclerView while the list is shown (BookmarksFragment). */
    public SwipeTouchHelper swipeHelper;
    public Runnable pendingAction;
    /**
     * Every view holder the adapter creates shares this controller, and reset clears its selection
     * whenever the rows are rebuilt.
     */
    public final SelectionController tracker;

    public interface BookmarkHost {
        /** The last folder of the back stack was left: the host closes. */
        void finishIfEmpty();
    }

    /**
     * Entries compare and hash by folder alone and ignore viewState. This lets indexOf find a
     * stacked folder through a fresh entry, and it means folder must not be null.
     */
    public static final class BackStackEntry {
        public final BookmarkFolder folder;
        public final SparseArray<Parcelable> viewState = new SparseArray();

        public BackStackEntry(BookmarkFolder folder) {
            this.folder = folder;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BackStackEntry)) {
                return false;
            }
            BackStackEntry entry = (BackStackEntry) other;
            return this.folder.equals(entry.folder);
        }

        @Override
        public final int hashCode() {
            return this.folder.hashCode();
        }
    }

    /**
     * Rows are BookmarkViewItem values in a SortedList whose order comes from the sort callback
     * built for the current mode.
     */
    public final class BookmarkListAdapter extends BookmarkAdapter {
        public final BookmarkListPresenter presenter = BookmarkListPresenter.this;

        public BookmarkListAdapter(int sortMode) {
            super(sortMode);
        }

        @Override
        public final void reset() {
            BookmarkListPresenter outerObj = BookmarkListPresenter.this;
            outerObj.tracker.selection.clear();
            BookmarkFolder previousFolder = null;
            this.cachedFolderFlag = null;
            this.items.clear();
            this.items = new SortedList<>(BookmarkViewItem.class, new BookmarkAdapter.BookmarkSortCallback(this, this.mode));
            updateChildren();
            BookmarkFolder folder = this.currentFolder;
            // The immutable empty list is never added to, because every add below sits inside the
            // folder != null branch.
            List<BookmarkViewItem> newItems = folder == null ? Collections.emptyList() : ArrayUtils.wrapNodes(this.currentChildren);
            if (folder != null) {
                List<BackStackEntry> stack = outerObj.backStack;
                int length = stack.size();
                // With a stack of root, A and B (length 3), previousFolder is A, the entry under
                // the top. A single entry gives no parent row and takes the root branch.
                if (length > 1) {
                    previousFolder = stack.get(length - 2).folder;
                }
                if (previousFolder != null) {
                    newItems.add(new BookmarkViewItem(previousFolder, 2));
                } else {
                    BookmarkStorage bookmarkManager = (BookmarkStorage) outerObj.bookmarkManager;
                    // The flag is only recomputed until the primary folder has been seen with content
                    if (!ArrayUtils.debugEnabled) {
                        BookmarkFolderEntry primaryFolder = bookmarkManager.getDesktopFolder();
                        int count = (int) primaryFolder.node.getChildCount();
                        BookmarksBridge.BookmarkNode extraNode = primaryFolder.secondaryNode;
                        // For example, 0 children in the desktop node and 3 in its secondary node
                        // give a total of 3, so hasItems is true.
                        boolean hasItems = !((extraNode != null ? count + (int) extraNode.getChildCount() : count) == 0);
                        if (ArrayUtils.debugEnabled != hasItems) {
                            ArrayUtils.debugEnabled = hasItems;
                        }
                    }
                    if (ArrayUtils.debugEnabled) {
                        newItems.add(BookmarkViewItem.forBookmark(bookmarkManager.getDesktopFolder()));
                    }
                    if (bookmarkManager.hasSecondaryFolder()) {
                        BookmarkFolderEntry secondaryFolder = bookmarkManager.getSecondaryFolder();
                        newItems.add(new BookmarkViewItem(secondaryFolder, 4));
                    }
                    AccountManager2 accounts = AppServices.getHelper();
                    SyncStateManager syncManager = AppServices.getSync();
                    // The type 7 row appears when sync is paused and its prompt has not been
                    // dismissed. Otherwise a type 6 row appears only if the promotion's
                    // shouldShow(1) allows it.
                    if (Checks.syncPromptDismissed || !ObjectUtils.isSyncPaused(accounts, syncManager)) {
                        if (outerObj.upgradePromotion.shouldShow(1)) {
                            // The row is built from a synthetic bookmark with id -2 and an empty
                            // title and URL. Inserting it at index 0 of newItems does not fix its
                            // place, because the SortedList sorts on addAll.
                            newItems.add(0, new BookmarkViewItem(SimpleBookmarkItem.create(-2L, "", ""), 6));
                        }
                    } else {
                        newItems.add(0, new BookmarkViewItem(SimpleBookmarkItem.create(-2L, "", ""), 7));
                    }
                }
            }
            this.items.addAll(newItems);
            // An open menu may belong to a row that the rebuild just replaced, so it is closed.
            ContextMenuPopupHelper itemMenu = outerObj.itemMenu;
            if (itemMenu != null) {
                itemMenu.dismissIfShowing();
            }
        }

        @Override
        public final void onItemsMoved(Collection<BookmarkItem> list, BookmarkFolder newParent) {
            for (BookmarkItem item : list) {
                BookmarkListPresenter.this.undoBar.discard(BookmarkViewItem.forBookmark(item));
            }
            List<BookmarkItem> movedItems = (List) list;
            boolean removed = this.currentFolder == null ? newParent == null : this.currentFolder.equals(newParent);
            if (removed) {
                updateChildren();
                removeItems(ArrayUtils.wrapNodes(movedItems));
            }
            if (!removed) {
                notifyFolderChanged(newParent);
            }
        }

        @Override
        public final void onItemRemoved(BookmarkEntry item, BookmarkFolderEntry parentFolder) {
            BookmarkListPresenter.this.undoBar.discard(BookmarkViewItem.forBookmark(item));
            onItemsMoved(Collections.singletonList(item), parentFolder);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SelectableViewHolder2 viewHolder = (SelectableViewHolder2) holder;
            BookmarkViewItem item = this.items.get(position);
            // The holder's selected flag follows whether the adapter mode is 2, not whether this
            // particular item is selected.
            boolean selected = this.mode == 2;
            viewHolder.selectedItem = item;
            viewHolder.selected = selected;
            viewHolder.rebind();
            viewHolder.onItemBound(viewHolder.selectedItem);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            BookmarkListPresenter outerObj = BookmarkListPresenter.this;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 0) {
                return new SelectableViewHolder2(inflater.inflate(R.layout.divider_horizontal, parent, false), outerObj.tracker);
            }
            if (viewType == 4) {
                holder = outerObj.new SyncPausedViewHolder(inflater.inflate(R.layout.sync_is_paused, parent, false), outerObj.tracker);
            } else if (viewType == 3) {
                holder = outerObj.new AddEmailViewHolder(inflater.inflate(R.layout.sync_add_email, parent, false), outerObj.tracker);
            } else {
                if (viewType == 1) {
                    holder = new TitleUrlViewHolder(inflater.inflate(R.layout.title_url_list_item, parent, false), outerObj.tracker);
                } else {
                    holder = new SiteIconViewHolder(inflater.inflate(R.layout.title_url_list_item, parent, false), outerObj.tracker);
                }
                holder.itemView.setOnClickListener(ClickHelper.asClickListener(BookmarkListPresenter.this));
                holder.itemView.setOnLongClickListener(BookmarkListPresenter.this);
                holder.itemView.findViewById(R.id.item_menu).setOnClickListener(ClickHelper.asClickListener(BookmarkListPresenter.this));
            }
            return holder;
        }

        @Override
        public final void onViewRecycled(RecyclerView.ViewHolder holder) {
            ((SelectableViewHolder2) holder).onUnbind();
        }

        @Override
        public final void onCleared() {
            BookmarkListPresenter.this.undoBar.dismiss(false);
            reset();
        }
    }

    /**
     * The message shows tabCount. Only the positive button runs onConfirm, so cancelling opens
     * nothing.
     */
    public static final class OpenTabsConfirmDialog extends DialogDefinition {
        public final Runnable onConfirm;
        public final int tabCount;

        public OpenTabsConfirmDialog(int tabCount, Runnable onConfirm) {
            super(false);
            this.onConfirm = onConfirm;
            this.tabCount = tabCount;
        }

        @Override
        public final void onCreateDialog(AlertDialog.Builder builder) {
            String message = builder.getContext().getResources().getString(R.string.bookmarks_query_open_in_new_tab, new Object[]{Integer.valueOf(this.tabCount)});
            builder.setMessage(message);
        }

        @Override
        public final String getNegativeButtonText(Context context) {
            return context.getString(R.string.cancel_button);
        }

        @Override
        public final String getPositiveButtonText(Context context) {
            return context.getString(R.string.continue_button);
        }

        @Override
        public final void onPositiveButtonClicked(AlertDialog dialog) {
            this.onConfirm.run();
        }
    }

    /**
     * "Not now" marks the upgrade promotion as dismissed and removes this row from the adapter.
     * "Next" starts the add-email flow.
     */
    public final class AddEmailViewHolder extends SelectableViewHolder2 implements View.OnClickListener {
        /** The list the row belongs to (read by the add-email follow-up, DispatchTask5 kind 11). */
        public final BookmarkListPresenter this$0 = BookmarkListPresenter.this;

        public AddEmailViewHolder(View view, SelectionController tracker) {
            super(view, tracker);
            ViewLookup.requireViewById(view, R.id.add_email_not_now_button).setOnClickListener(this);
            ViewLookup.requireViewById(view, R.id.add_email_next_button).setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            if (view.getId() == R.id.add_email_not_now_button) {
                BookmarkListPresenter.this.upgradePromotion.dismissed = true;
                BookmarkAdapter adapter = BookmarkListPresenter.this.adapter;
                BookmarkViewItem listItem = this.selectedItem;
                if (listItem != null) {
                    adapter.removeItems(Collections.singletonList(listItem));
                }
            } else if (view.getId() == R.id.add_email_next_button) {
                FragmentManager fm = BookmarkListPresenter.this.fragmentManagerProvider.get();
                // When no FragmentManager is available, the "next" click does nothing.
                if (fm != null) {
                    OnboardingNavigator.launchAddEmail(fm, AppServices.getHelper(), new DispatchTask5(this, 11), true);
                }
            }
        }
    }

    /**
     * Keeps the back stack in line with the model when folders are moved, removed or cleared.
     */
    public final class StackBookmarkObserver extends EmptyBookmarkListener {
        @Override
        public final void onItemsMoved(Collection<BookmarkItem> list, BookmarkFolder oldParent) {
            Iterator<BookmarkItem> it = list.iterator();
            while (it.hasNext()) {
                removeEntry(it.next());
            }
        }

        @Override
        public final void onItemRemoved(BookmarkEntry item, BookmarkFolderEntry parentFolder) {
            removeEntry(item);
        }

        /**
         * With a stack of root, A and B: removing B (the top) pops it and shows A, while removing
         * A (index 1) deletes only that entry, so B's parent on the stack becomes root. Removing
         * the root when it is below the top (index 0) is ignored, as is a folder that is not on
         * the stack (index -1). If the stack holds only the root, removing it pops and the host is
         * told to finish.
         */
        public final void removeEntry(BookmarkItem item) {
            if (item.isFolder()) {
                BookmarkListPresenter outerObj = BookmarkListPresenter.this;
                if (!outerObj.backStack.isEmpty()) {
                    int idx = BookmarkListPresenter.this.backStack.indexOf(new BackStackEntry((BookmarkFolder) item));
                    if (idx == BookmarkListPresenter.this.backStack.size() - 1) {
                        BookmarkListPresenter.this.popBackStack();
                    } else if (idx > 0) {
                        BookmarkListPresenter.this.backStack.remove(idx);
                    }
                }
            }
        }

        @Override
        public final void onCleared() {
            while (BookmarkListPresenter.this.backStack.size() > 2) {
                BookmarkListPresenter.this.backStack.remove(1);
            }
            if (BookmarkListPresenter.this.backStack.size() == 2) {
                BookmarkListPresenter.this.popBackStack();
            }
        }
    }

    public final class SyncPausedViewHolder extends SelectableViewHolder2 implements View.OnClickListener {
        /** The list the row belongs to (read by the sign-in's follow-up, TaskRunner4 kind 12). */
        public final BookmarkListPresenter this$0 = BookmarkListPresenter.this;

        public SyncPausedViewHolder(View view, SelectionController tracker) {
            super(view, tracker);
            ViewLookup.requireViewById(view, R.id.sync_is_paused_not_now_button).setOnClickListener(this);
            ViewLookup.requireViewById(view, R.id.sync_is_paused_sign_in_button).setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            if (view.getId() == R.id.sync_is_paused_not_now_button) {
                Checks.syncPromptDismissed = true;
                BookmarkAdapter adapter = BookmarkListPresenter.this.adapter;
                BookmarkViewItem listItem = this.selectedItem;
                if (listItem != null) {
                    adapter.removeItems(Collections.singletonList(listItem));
                }
            } else if (view.getId() == R.id.sync_is_paused_sign_in_button) {
                OnboardingNavigator.launchSignIn(view.getContext(), AppServices.getSync(), new TaskRunner4(this, 12));
            }
        }
    }

    /**
     * recyclerView, adapter, selector, activity, undoBar and upgradePromotion are not set here and
     * must be assigned before the list is used.
     */
    public BookmarkListPresenter(BookmarkHost host, SelectionController tracker, java.util.function.Supplier<FragmentManager> fragmentManagerProvider, Callback<BookmarkFolder> resultCallback) {
        this.stackListener = new StackBookmarkObserver();
        this.host = host;
        this.tracker = tracker;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.resultCallback = resultCallback;
    }

    /**
     * Returns the folder entry on screen, or null when the stack is empty.
     */
    public final BackStackEntry peek() {
        if (this.backStack.isEmpty()) {
            return null;
        }
        return this.backStack.get(this.backStack.size() - 1);
    }

    /**
     * Looks up each selected id in storage and skips ids no longer found, so the list can be
     * shorter than the selection. Its order follows the id set's iteration.
     */
    public final ArrayList<BookmarkViewItem> getSelectedItems() {
        SelectionController tracker = this.tracker;
        Set<Long> selectedIds = Collections.unmodifiableSet(tracker.selection.ids);
        ArrayList<BookmarkViewItem> list = new ArrayList(selectedIds.size());
        for (Long id : selectedIds) {
            long bookmarkId = id.longValue();
            BookmarkItem item = ((BookmarkStorage) this.bookmarkManager).getItem(bookmarkId);
            if (item != null) {
                list.add(BookmarkViewItem.forBookmark(item));
            }
        }
        return list;
    }

    /**
     * Does nothing when the stack is empty. If removing the top leaves the stack empty, the host
     * is told to finish and the view is not rebuilt.
     */
    public final void popBackStack() {
        if (!this.backStack.isEmpty()) {
            this.backStack.remove(this.backStack.size() - 1);
            if (this.backStack.isEmpty()) {
                this.host.finishIfEmpty();
                return;
            }
            restoreView();
        }
    }

    /**
     * Dismisses the undo bar, detaches the adapter, points it at the top folder and rebuilds its
     * rows. It then reattaches it wrapped in selector.concatAdapter and restores the entry's saved
     * hierarchy state.
     */
    public final void restoreView() {
        if (this.undoBar != null) {
            this.undoBar.dismiss(true);
        }
        this.recyclerView.setAdapter(null);
        BackStackEntry entry = peek();
        BookmarkFolder folder = entry == null ? null : entry.folder;
        BookmarkListAdapter adapter = this.adapter;
        adapter.currentFolder = folder;
        adapter.updateChildren();
        adapter.reset();
        this.recyclerView.setAdapter(this.selector.concatAdapter);
        if (entry != null) {
            if (entry.viewState != null) {
                this.recyclerView.restoreHierarchyState(entry.viewState);
            }
        }
        // Receives null when the stack is empty.
        this.resultCallback.onResult(folder);
    }

    /**
     * The first item's URL creates the request and the others are added to it, so every item must
     * implement UrlProvider2. An empty list does nothing. The selection is cleared before the
     * request is posted.
     */
    public final void openInNewTabs(List<? extends BookmarkItem> items, boolean isPrivate) {
        if (!items.isEmpty()) {
            BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest((String) ((UrlProvider2) items.get(0)).getUrl().mUrl, DeepLinkRouter.Bookmark, false);
            request.setNewTab(true);
            request.setPrivate(isPrivate);
            request.mode = BrowserNavigator.NavigationMode.NO;
            for (int i = 1; i < items.size(); i++) {
                request.addUrl((String) ((UrlProvider2) items.get(i)).getUrl().mUrl, false);
            }
            this.tracker.clearSelection();
            EventBus.post(new BrowserNavigator(request));
        }
    }

    /**
     * Leaf counts are summed: for example, counts of 3 and 1 give 4, which the undo bar shows. A
     * total of 0 (such as only empty folders) deletes at once with no undo.
     */
    public final void deleteItems(List<BookmarkViewItem> itemsToDelete) {
        if (!itemsToDelete.isEmpty()) {
            int totalCount = 0;
            for (BookmarkViewItem item : itemsToDelete) {
                totalCount += ArrayUtils.countLeaves(item.bookmark);
            }
            if (totalCount == 0) {
                ArrayList<BookmarkItem> itemsToDeleteNodes = ArrayUtils.extractValues(itemsToDelete);
                ((BookmarkStorage) this.bookmarkManager).deleteItems(itemsToDeleteNodes);
            } else {
                this.undoBar.show(totalCount, itemsToDelete);
            }
        }
    }

    @Override
    public final void getSwipeActions(RecyclerView.ViewHolder viewHolder, SwipeHelper.SwipeAction[] configurations) {
        configurations[0] = this.deleteSwipeStyle;
        configurations[1] = this.deleteSwipeStyle;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, SwipeHelper.SwipeAction style) {
        deleteItems(Collections.singletonList(((SelectableViewHolder2) viewHolder).selectedItem));
    }

    @Override
    public final boolean canSwipe(RecyclerView.ViewHolder viewHolder) {
        // The empty-state row is not a SelectableViewHolder2, so it is excluded before the cast.
        if (viewHolder instanceof EmptyStateAdapterWrapper.EmptyViewHolder) {
            return false;
        }
        // Only selectable rows can be swiped.
        return ((SelectableViewHolder2) viewHolder).selectedItem.isSelectable();
    }

    @Override
    public final void onClick(View view) {
        if (this.recyclerView != null) {
            // Only holders built in onCreateViewHolder with presenter listeners reach here, and
            // they are SelectableViewHolder2.
            SelectableViewHolder2 holder = (SelectableViewHolder2) this.recyclerView.findContainingViewHolder(view);
            if (holder != null) {
                BookmarkViewItem listItem = holder.selectedItem;
                if (view.getId() == R.id.item_menu) {
                    ContextMenuPopupHelper menu = new BookmarkItemMenuListener(this, listItem);
                    this.itemMenu = menu;
                    menu.extra = listItem;
                    menu.show(view);
                    return;
                }
                SelectionController tracker = this.tracker;
                if (tracker.inSelectionMode) {
                    if (listItem.isSelectable()) {
                        tracker.selection.toggle(holder.getItemId());
                    }
                    return;
                }
                BookmarkItem item = listItem.bookmark;
                if (item.isFolder()) {
                    BookmarkFolder prevFolder;
                    boolean sameFolder;
                    List<BackStackEntry> stack = this.backStack;
                    int length = stack.size();
                    if (length > 1) {
                        prevFolder = stack.get(length - 2).folder;
                    } else {
                        prevFolder = null;
                    }
                    // A click on the folder under the top entry (the parent row) pops instead of
                    // pushing. With root and A on the stack, clicking root leaves just root, and
                    // clicking folder B gives root, A and B. This pop needs length > 1, so it
                    // never empties the stack or reaches the host.
                    if (prevFolder != null) {
                        sameFolder = prevFolder.equals(item);
                    } else {
                        sameFolder = false;
                    }
                    if (sameFolder) {
                        this.backStack.remove(this.backStack.size() - 1);
                    } else {
                        this.backStack.add(new BackStackEntry((BookmarkFolder) item));
                    }
                    restoreView();
                    return;
                }
                String url = (String) ((UrlProvider2) item).getUrl().mUrl;
                if (!TextUtils.isEmpty(url)) {
                    NewsFeedUtils.postNewTask(BrowserNavigator.createRequest(url, DeepLinkRouter.Bookmark, false));
                }
            }
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean dragAvailable = false;
        if (this.recyclerView != null) {
            SelectableViewHolder2 holder = (SelectableViewHolder2) this.recyclerView.findContainingViewHolder(view);
            if (holder != null) {
                boolean canInitiateDrag;
                if (holder.selectedItem.type == 1) {
                    canInitiateDrag = true;
                } else {
                    canInitiateDrag = false;
                }
                if (canInitiateDrag) {
                    SelectionPolicy selectionPolicy = this.selectionPolicy;
                    if (selectionPolicy.dragHelper.activePointerId != -1) {
                        dragAvailable = true;
                    }
                    if (dragAvailable) {
                        this.tracker.clearSelection();
                        selectionPolicy.dragHelper.beginDrag(holder);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A folder opens EditFolderFragment and anything else opens BookmarkEditorFragment. Each is
     * set up for the item and then shown on activity.
     */
    public final void showEditDialog(BookmarkItem item) {
        BookmarkEditFragment fragment;
        final DialogSource options = DialogSource.DEFAULT;
        if (item.isFolder()) {
            EditFolderFragment folderFragment = new EditFolderFragment();
            BookmarkEditFragment.openDialog(item, null, false, folderFragment, options);
            fragment = folderFragment;
        } else {
            BookmarkEditorFragment editorFragment = new BookmarkEditorFragment();
            BookmarkEditFragment.openDialog(item, null, false, editorFragment, options);
            fragment = editorFragment;
        }
        FragmentRequest.forFragmentWithId(fragment, 4097).showOn(this.activity);
    }

    public final void openTabsWithConfirm(List<? extends BookmarkItem> items, boolean background) {
        // More than 8 items goes through a confirmation dialog on the activity's dialog queue, so
        // 9 items prompt with 9 and 8 open directly. The lambda keeps items until the user
        // confirms, and background is passed to openInNewTabs as its isPrivate flag.
        if (items.size() > 8) {
            ((DialogQueue) this.activity.getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE")).enqueue(new OpenTabsConfirmDialog(items.size(), () -> openInNewTabs(items, background)));
        } else {
            openInNewTabs(items, background);
        }
    }
}
