/*
 * Base screen for excluded sites, with search, swipe-to-remove with undo, a delete-all
 * confirmation and an add button; subclasses supply the site collection, persistence and the add
 * and remove actions. onCreateContentView binds the FAB. setupRecycler creates the undo bar, the
 * SiteListAdapter, an empty-state wrapper and swipe handling. onViewCreated reads both adapter and
 * fabBinding, so it depends on those steps having run. Swiped sites go through the adapter's undo
 * flow, and only onItemsDeleted calls persistItems. MenuVisibilityObserver keeps search and
 * delete-all hidden while the adapter reports all selected.
 */
package com.opera.android.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.undo.UndoBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.BaseToolbarFragment;
import unnamed.ConfirmDialogs;
import unnamed.DeleteAllSitesListener;
import unnamed.EmptyStateAdapterWrapper;
import unnamed.FabClickListener;
import unnamed.ValueHolder;
import unnamed.ItemChangeList;
import unnamed.SingleViewBinding;
import unnamed.SwipeHelper;
import unnamed.SwipeTouchHelper;
import unnamed.ViewBindingUtils;

public abstract class SiteExceptionsFragment extends BaseToolbarFragment
        implements SwipeHelper.Callbacks, UndoBar.Callback<String>, UndoBar.Delegate<String> {
    /**
     * Set in setupRecycler and nulled in onDestroyView; ReloadRunnable and the search listener
     * read it without checks.
     */
    public SiteListAdapter adapter;
    public SingleViewBinding fabBinding;
    public EmptyStateAdapterWrapper emptyStateAdapter;
    public MenuItem searchMenuItem;
    public final ReloadRunnable reloadTask = new ReloadRunnable(this);
    public UndoBar<String> undoBar;
    public SwipeTouchHelper swipeHelper;
    /**
     * Passed to the empty-state wrapper together with R.string.no_sites_excluded.
     */
    public final int emptyMessageRes;
    public final SwipeHelper.SwipeAction swipeActions = new SwipeHelper.SwipeAction(R.attr.swipeDeleteBgColor,
            R.drawable.ic_material_delete, R.string.remove_button);

    public SiteExceptionsFragment(int emptyMessageRes) {
        super(createConfig());
        this.emptyMessageRes = emptyMessageRes;
    }

    private static BaseBrowserFragment.Config createConfig() {
        BaseBrowserFragment.Config config = BaseBrowserFragment.Config.Builder.forTitle(3).config;
        config.overlapContainerRes = 2;
        config.titleRes = R.string.excluded_sites_title;
        config.menuRes = R.menu.toolbar_search;
        return config;
    }

    public abstract Collection<String> getExcludedSites();

    @Override
    public final void onBackPressed(boolean longPress) {
        // Back first collapses an open search; only the next back dismisses the undo bar and
        // closes the screen.
        if (searchMenuItem != null && searchMenuItem.isActionViewExpanded()) {
            searchMenuItem.collapseActionView();
        } else {
            undoBar.dismiss(true);
            dismissSelf();
        }
    }

    @Override
    public final void onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.base_site_exceptions_fab, container, false);
        container.addView(rootView);
        FloatingActionButton fab = (FloatingActionButton) ViewBindingUtils.findChildViewById(rootView, R.id.fab);
        if (fab == null) {
            // The message names the full resource name of the missing FAB ID.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.fab)));
        }
        // The root must be a LayoutDirectionFrameLayout for this cast to succeed.
        this.fabBinding = new SingleViewBinding(0, fab, (LayoutDirectionFrameLayout) rootView);
    }

    @Override
    public final void setupSearchMenu(MenuBuilder menu) {
        MenuItem item = menu.findItem(R.id.search);
        searchMenuItem = item;
        // The search item's action view must be a SearchView.
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint(getString(R.string.actionbar_search_button));
        // Each change or submit of the query filters the site list by it.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                // Returning false leaves the SearchView's default handling in place after
                // filtering.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                adapter.getFilter().filter(query);
                return false;
            }
        });
    }

    @Override
    public final void setupRecycler(FadingRecyclerView recycler) {
        // Created before the adapter, which is given this undo bar.
        undoBar = UndoBar.create(getActivity(), insetsHelper, this, this, true);
        undoBar.setMessage(R.plurals.site_removed);
        Context context = getContext();
        Collection<String> excludedSites = getExcludedSites();
        UndoBar<String> undoBar = this.undoBar;
        // No row click handler is passed for this list.
        adapter = new SiteListAdapter(context, excludedSites, undoBar, null);
        adapter.registerAdapterDataObserver(new MenuVisibilityObserver());
        getContext();
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), 1, false));
        // The recycler gets the wrapper's concatAdapter instead of adapter, so it can hold
        // EmptyViewHolder rows, which canSwipe rejects.
        emptyStateAdapter = new EmptyStateAdapterWrapper(this.adapter,
                R.string.no_sites_excluded, this.emptyMessageRes);
        recycler.setAdapter(emptyStateAdapter.concatAdapter);
        emptyStateAdapter.markDirty();

        SwipeHelper swipeCallback = new SwipeHelper(getContext(), this);
        swipeHelper = new SwipeTouchHelper(swipeCallback);
        swipeHelper.attachToRecyclerView(recycler);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Assumes setupRecycler ran, since undoBar is dereferenced without a check.
        undoBar.dismiss(true);
        adapter = null;
        emptyStateAdapter = null;
        fabBinding = null;
        if (swipeHelper != null) {
            // Attaching null detaches the touch helper from the recycler.
            swipeHelper.attachToRecyclerView(null);
            swipeHelper = null;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Any other item is reported as handled without doing anything.
        if (menuItem.getItemId() != R.id.delete_all) return true;
        // DeleteAllSitesListener receives the fragment and acts on the confirmation result.
        ConfirmDialogs.show(getActivity(), 0, R.string.adblock_exclude_remove_all_message, R.string.remove_button,
                new DeleteAllSitesListener(this));
        return true;
    }

    @Override
    public final void getSwipeActions(RecyclerView.ViewHolder viewHolder, SwipeHelper.SwipeAction[] actions) {
        // The same action is stored in both slots, so swiping either way removes the site.
        actions[0] = actions[1] = swipeActions;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, SwipeHelper.SwipeAction action) {
        // Only SiteViewHolder rows get here, because canSwipe excludes the empty-state row.
        String site = ((SiteListAdapter.SiteViewHolder) viewHolder).siteName;
        adapter.addWithUndo(site);
    }

    @Override
    public final ItemChangeList<String> removeItems(List<String> submittedList) {
        // Each site becomes a ValueHolder at version -1, and the second list is always empty. For
        // example, ["a.com", "b.com"] gives two changes, both at -1.
        ArrayList newList = new ArrayList<>(submittedList.size());
        for (String item : submittedList) {
            newList.add(new ValueHolder<>(item, -1));
        }
        return new ItemChangeList<>(newList, Collections.emptyList());
    }

    @Override
    public final void restoreItems(ItemChangeList<String> changeList) {
        // Hands the change list back to the adapter's removeSelected.
        adapter.removeSelected(changeList);
    }

    @Override
    public final void onItemsDeleted(ArrayList<String> backup) {
        // Persisted first, then dropped from the adapter; this is the only call to persistItems in
        // this class.
        persistItems(backup);
        adapter.removeItems(backup);
    }

    @Override
    public final void setUndoObserver(UndoBar.ChangeObserver observer) {
    }

    @Override
    public final boolean canSwipe(RecyclerView.ViewHolder viewHolder) {
        return !(viewHolder instanceof EmptyStateAdapterWrapper.EmptyViewHolder);
    }

    /**
     * Receives the raw list of site strings that onItemsDeleted got from the undo bar.
     */
    public abstract void persistItems(ArrayList sites);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Update menu visibility
        findMenuItem(R.id.search).setVisible(!adapter.isAllSelected());
        // Set by hand here because MenuVisibilityObserver only reacts to later adapter changes.
        findMenuItem(R.id.delete_all).setVisible(!adapter.isAllSelected());

        ((FloatingActionButton) fabBinding.child).setOnClickListener(new FabClickListener(this, 0));
    }

    public abstract void onAddSite();

    public abstract void removeSite(String site);

    public final class MenuVisibilityObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            updateMenuVisibility();
        }

        @Override
        public final void onItemRangeRemoved(int fromPosition, int toPosition) {
            updateMenuVisibility();
        }

        @Override
        public final void onChanged() {
            updateMenuVisibility();
        }

        /**
         * Search and delete-all always share one visibility: hidden exactly while the adapter
         * reports all selected.
         */
        public final void updateMenuVisibility() {
            SiteExceptionsFragment.this.findMenuItem(R.id.search)
                    .setVisible(!adapter.isAllSelected());
            SiteExceptionsFragment.this.findMenuItem(R.id.delete_all)
                    .setVisible(!adapter.isAllSelected());
        }
    }
}
