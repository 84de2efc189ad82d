/*
 * Lists sites that have the Web3 permission under group heading rows, with search, swipe-to-delete
 * behind an undo bar, and delete-all. onAttach creates the AppGlobals storage, and
 * onContentAttached builds the undo bar, the site adapter wrapped in an EmptyStateAdapterWrapper,
 * and the swipe helper. onViewCreated registers an observer that keeps the menu in step with the
 * data, and onDestroyView tears all of this down. Deleted sites, whether from a completed undo or
 * from delete-all, pass through persistSites, which resets their WEB3 permission and clears their
 * stored entry.
 */
package com.opera.android.settings;

import J.N;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.FragmentRequest;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.undo.UndoBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActionBarHost;
import unnamed.AppGlobals;
import unnamed.DialogUtils;
import unnamed.EmptyStateAdapterWrapper;
import unnamed.ItemChangeList;
import unnamed.Lists;
import unnamed.PermissionManager;
import unnamed.PermissionType;
import unnamed.SitePermissionsFragment;
import unnamed.SiteValueMapper;
import unnamed.SwipeHelper;
import unnamed.SwipeTouchHelper;

public class Web3NetworkFragment extends BaseBrowserFragment
        implements SwipeHelper.Callbacks, UndoBar.Callback<String>, UndoBar.Delegate<String> {
    public Web3NetworkSiteAdapter adapter;
    public EmptyStateAdapterWrapper emptyViewHelper;
    public SwipeTouchHelper itemTouchHelper;
    /**
     * Created in onAttach, before onContentAttached hands it to the adapter; persistSites writes
     * null into it for each deleted site.
     */
    public AppGlobals siteStorage;

    public MenuItem menuItem;
    public final SwipeHelper.SwipeAction swipeStyle =
            new SwipeHelper.SwipeAction(R.attr.swipeDeleteBgColor, R.drawable.ic_material_delete, R.string.delete);
    /**
     * Registered on the concat adapter in onViewCreated and unregistered in onDestroyView.
     */
    public final Web3AdapterObserver adapterObserver = new Web3AdapterObserver();

    public UndoBar<String> undoBar;

    private static BaseBrowserFragment.Config createConfig() {
        BaseBrowserFragment.Config config = BaseBrowserFragment.Config.Builder.forTitle(3).config;
        config.layoutRes = 2;
        config.titleRes = R.string.web3_network;
        config.menuRes = R.menu.toolbar_search;
        return config;
    }

    public Web3NetworkFragment() {
        super(createConfig());
    }

    public static void removeAllSites(Web3NetworkFragment fragment) {
        Web3NetworkSiteAdapter adapter = fragment.adapter;
        // Works on a copy of all items; entries matched by PendingSiteFilter are dropped before
        // persisting, and then the adapter is cleared.
        ArrayList sites = new ArrayList<>(adapter.allItems);
        sites.removeIf(new PendingSiteFilter(adapter));
        fragment.persistSites(sites);
        fragment.adapter.clearAll();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Built here because it needs the context, and the adapter created in onContentAttached
        // needs it.
        siteStorage = new AppGlobals(context);
    }

    @Override
    public final void onToolbarMenuReady(MenuBuilder menu) {
        menuItem = menu.findItem(R.id.search);
        var searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint(getString(R.string.actionbar_search_button));
        searchView.setOnQueryTextListener(new SearchTextWatcher(this));
    }

    @Override
    public final void onContentAttached(FadingRecyclerView view) {
        view.setClipToPadding(false);
        view.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Created before the adapter, which takes the undo bar as a constructor argument.
        undoBar = UndoBar.create(requireActivity(), insetsHelper, this, this, true);
        undoBar.setMessage(R.plurals.site_removed);

        adapter = new Web3NetworkSiteAdapter(requireContext(), getViewLifecycleOwner(), siteStorage, undoBar,
                new ActionBarHost(this, 6));
        emptyViewHelper = new EmptyStateAdapterWrapper(
                adapter, R.string.no_sites_added, R.drawable.illustration_web3_network);

        view.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The RecyclerView gets the wrapper's concat adapter rather than the site adapter, so the
        // empty-state row can appear in the list.
        view.setAdapter(emptyViewHelper.concatAdapter);
        emptyViewHelper.markDirty();

        var callback = new SwipeHelper(requireContext(), this);

        itemTouchHelper = new SwipeTouchHelper(callback);
        itemTouchHelper.attachTo(view);
    }

    /** A site row was clicked: that site's settings open, as in the other site lists. */
    public final void onSiteClicked(String origin) {
        FragmentRequest.forFragmentWithId(new SitePermissionsFragment(origin), 4099).showOn(requireContext());
    }

    @Override
    public final void onDismissRequested(boolean swipe) {
        // A back request first collapses an open search field; only a later one dismisses the undo
        // bar and the fragment.
        if (menuItem != null && menuItem.isActionViewExpanded()) {
            menuItem.collapseActionView();
            return;
        }
        undoBar.dismiss(true);

        dismissSelf();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyViewHelper.concatAdapter.registerAdapterDataObserver(adapterObserver);
        updateMenuVisibility();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        emptyViewHelper.concatAdapter.unregisterAdapterDataObserver(adapterObserver);

        undoBar.dismiss(true);

        // The fields are nulled so nothing tied to the old view is kept; onContentAttached builds
        // new ones for the next view.
        adapter = null;
        emptyViewHelper = null;

        if (itemTouchHelper != null) {
            // The helper is detached by attaching it to null before the reference is dropped.
            itemTouchHelper.attachTo(null);
            itemTouchHelper = null;
        }
    }

    @Override
    public final ItemChangeList<String> removeItems(List<String> selectedSites) {
        // Each selected site is mapped by SiteValueMapper into the removed side of the change; the
        // added side is empty.
        return new ItemChangeList<>(Lists.transform(selectedSites, new SiteValueMapper(1)),
                Collections.emptyList());
    }

    @Override
    public final void restoreItems(ItemChangeList<String> sitesChange) {
        adapter.removeSelected(sitesChange);
    }

    @Override
    public final void onItemsDeleted(ArrayList<String> sites) {
        // Storage and permissions are cleared first, and then the rows leave the adapter.
        persistSites(sites);
        adapter.removeItems(sites);
    }

    @Override
    public final void setUndoObserver(UndoBar.ChangeObserver observer) {}

    @Override
    public final boolean canSwipe(RecyclerView.ViewHolder viewHolder) {
        // The empty-state row and group headings cannot be swiped; the heading check compares the
        // exact class.
        return !(viewHolder instanceof EmptyStateAdapterWrapper.EmptyViewHolder)
                && viewHolder.getClass() != Web3NetworkSiteAdapter.GroupHeadingHolder.class;
    }

    @Override
    public final void getSwipeActions(RecyclerView.ViewHolder viewHolder, SwipeHelper.SwipeAction[] defaultStyles) {
        defaultStyles[0] = defaultStyles[1] = swipeStyle;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, SwipeHelper.SwipeAction defaultStyle) {
        // Only site rows with a non-null name are handled.
        if (viewHolder instanceof final SiteListAdapter.SiteViewHolder holder) {
            Web3NetworkSiteAdapter adapter = this.adapter;
            String site = holder.siteName;
            if (site != null) {
                int position = holder.getBindingAdapterPosition();
                // If the row above is a heading and the row below is a heading or past the end,
                // the site is alone in its group, and that heading is stored in pendingSites under
                // the site. Example: for heading A, site1, heading B, swiping site1 at 1 finds
                // headings at 0 and 2, so heading A is recorded. With site2 at 2 instead, nothing
                // is recorded.
                int headingPosition = position - 1;
                // Items starting with a zero-width space mark headings
                if (adapter.visibleItems.get(headingPosition).startsWith("\u200b")) {
                    position++;
                    if (position >= adapter.getItemCount()
                            || adapter.visibleItems.get(position).startsWith("\u200b")) {
                        adapter.pendingSites.put(site, adapter.visibleItems.get(headingPosition));
                    }
                }
                adapter.addWithUndo(site);
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int buttonId = menuItem.getItemId();

        if (buttonId == R.id.delete_all) {
            // removeAllSites runs only from the dialog's confirm action.
            DialogUtils.showConfirmation(requireContext(), 0, R.string.remove_all_sites_message, R.string.remove_button,
                    (dialog, which) -> removeAllSites(this));
        }

        return true;
    }

    public final void updateMenuVisibility() {
        // Both items are hidden while isAllSelected holds; a menu item that is not found is
        // skipped.
        boolean searchMenuShouldBeVisible = !adapter.isAllSelected();
        MenuItem searchMenuItem = findMenuItem(R.id.search);
        if (searchMenuItem != null) {
            searchMenuItem.setVisible(searchMenuShouldBeVisible);
        }
        boolean deleteAllMenuShouldBeVisible = !adapter.isAllSelected();
        MenuItem deleteAllMenuItem = findMenuItem(R.id.delete_all);
        if (deleteAllMenuItem != null) {
            deleteAllMenuItem.setVisible(deleteAllMenuShouldBeVisible);
        }
    }

    public final void persistSites(ArrayList sites) {
        for (String site : (ArrayList<String>) sites) {
            // Each site string goes through native N.MpCt7siL, and the result is the key for both
            // the WEB3 permission reset and the storage update.
            String url = N.MpCt7siL(site);

            PermissionManager.instance.resetPermission(PermissionType.WEB3, url, false);
            siteStorage.update(url, null);
        }
    }

    /**
     * Only insertions, removals and full changes refresh the menu; other change notifications
     * leave it as it is.
     */
    public final class Web3AdapterObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            updateMenuVisibility();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            updateMenuVisibility();
        }

        @Override
        public final void onChanged() {
            updateMenuVisibility();
        }
    }
}
