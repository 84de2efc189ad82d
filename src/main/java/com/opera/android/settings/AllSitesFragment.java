/*
 * Shows a searchable list of sites that have stored permissions or data, where a swiped row is
 * queued for removal behind an undo bar. inflateContainer builds the undo bar, the adapter, the
 * swipe handling and the menu state, then registers on the event bus; onDestroyView unregisters. A
 * swipe goes to adapter.addWithUndo, and completeRemoval is where each site's permissions and data
 * are actually cleared and its row dropped, while undoRemoval hands the change list back to the
 * adapter. A SitesChangedEvent reloads the full list from the permission manager.
 */
package com.opera.android.settings;

import J.N;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.browser.BrowserDataManager;
import com.opera.android.custom_views.RecyclerViewEmptyViewSwitcher;
import com.opera.android.undo.UndoBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AllSitesAdapterCallback;
import unnamed.AllSitesQueryListener;
import com.opera.android.BaseBrowserFragment;
import unnamed.DeleteAllSitesAction;
import unnamed.DialogUtils;
import unnamed.EventBus;
import unnamed.ItemChangeList;
import unnamed.PermissionManager;
import unnamed.WordMatcher;
import unnamed.SiteListLoader;
import unnamed.SitesChangedEvent;
import com.google.common.eventbus.Subscribe;
import unnamed.SwipeHelper;
import unnamed.SwipeTouchHelper;
import unnamed.UndoItemsHandler;
import unnamed.ValueHolder;

public final class AllSitesFragment extends BaseBrowserFragment
        implements SwipeHelper.Callbacks, UndoItemsHandler<String>, UndoBar.Delegate<String> {
    /**
     * Registered in inflateContainer and unregistered in onDestroyView, so the list reloads only
     * while the view exists.
     */
    public final SiteDataListener siteDataListener = new SiteDataListener();

    public SiteListAdapter adapter;
    /**
     * Holds the site list and its filtered copy; onSiteDataChanged replaces sites and clears
     * filteredSites before the adapter reads getSites again.
     */
    public final SiteListLoader siteListBinder = new SiteListLoader() {};

    public SearchView searchView;

    public MenuItem menuItem;

    public UndoBar<String> undoBar;

    /**
     * A single delete action, which getSwipeActions uses for both slots.
     */
    public final SwipeHelper.SwipeAction swipeStyle =
            new SwipeHelper.SwipeAction(R.attr.swipeDeleteBgColor, R.drawable.ic_material_delete, R.string.delete_recent_search);

    public AllSitesFragment() {
        super(R.string.all_sites, R.menu.toolbar_search);
    }

    @Override
    public boolean canSwipe(RecyclerView.ViewHolder viewHolder) {
        // Every row is a site, so every row can be swiped.
        return true;
    }

    @Override
    public void getSwipeActions(RecyclerView.ViewHolder viewHolder, SwipeHelper.SwipeAction[] styles) {
        // Both slots get the same delete action, so a swiped row offers nothing but deletion.
        styles[0] = styles[1] = swipeStyle;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, SwipeHelper.SwipeAction style) {
        String siteName = ((SiteListAdapter.SiteViewHolder) viewHolder).siteName;
        // Nothing is cleared here; the site enters the adapter's undo flow, and clearing waits for
        // completeRemoval.
        adapter.addWithUndo(siteName);
    }

    @Override
    public void inflateContainer(LayoutInflater inflater, ViewGroup container) {
        // Created before the adapter because the adapter takes the undo bar as a constructor
        // argument.
        undoBar = UndoBar.create(getActivity(), insetsHelper, this, this, true);
        undoBar.setMessagePlurals(R.plurals.site_removed);

        adapter = new SiteListAdapter(getContext(), siteListBinder.getSites(), undoBar,
                new AllSitesAdapterCallback(this, 0));
        inflater.inflate(R.layout.all_sites, container);

        RecyclerViewEmptyViewSwitcher recyclerViewSwitcher = (RecyclerViewEmptyViewSwitcher) container.findViewById(
                R.id.all_sites_recycler_view_switcher);
        RecyclerView siteRecyclerView =
                recyclerViewSwitcher.findViewById(R.id.all_sites_site_list);
        siteRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        siteRecyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(
                new AllSitesEmptyObserver(recyclerViewSwitcher));

        // The switcher calls adapter.isEmpty to choose between the list and the empty view.
        recyclerViewSwitcher.setEmptyChecker(adapter::isEmpty);

        var callback = new SwipeHelper(getContext(), this);
        var itemTouchHelper = new SwipeTouchHelper(callback);
        itemTouchHelper.attachTo(siteRecyclerView);
        // When the switcher hides its empty view, it calls attachTo on the same touch helper.
        recyclerViewSwitcher.onHideCallback = itemTouchHelper::attachTo;

        // Search and delete-all stay hidden while the adapter reports isAllSelected;
        // AllSitesEmptyObserver repeats this check on every data change it observes.
        findMenuItem(R.id.search).setVisible(!adapter.isAllSelected());
        findMenuItem(R.id.delete_all).setVisible(!adapter.isAllSelected());

        // Registered last because the listener uses adapter, which exists only from this point.
        EventBus.register(siteDataListener);
    }

    @Override
    public void onToolbarMenuReady(MenuBuilder menu) {
        menuItem = menu.findItem(R.id.search);
        searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint(getString(R.string.actionbar_search_button));
        searchView.setOnQueryTextListener(new AllSitesQueryListener(this));
    }

    @Override
    public void onDismissRequested(boolean swipe) {
        // A back request first collapses an open search field; only a later request dismisses the
        // undo bar and the fragment.
        if (menuItem != null && menuItem.isActionViewExpanded()) {
            menuItem.collapseActionView();
            return;
        }
        undoBar.dismiss(true);
        dismissSelf();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the base teardown, so no event reaches the listener after the view
        // is gone.
        EventBus.unregister(siteDataListener);
        super.onDestroyView();
    }

    @Override
    public ItemChangeList<String> prepareRemoval(List<String> selectedSites) {
        // Each selected site becomes a ValueHolder paired with -1; these form the first list of
        // the change, and the second list is empty.
        ArrayList oldSiteList = new ArrayList<>(selectedSites.size());
        for (var site : selectedSites) {
            oldSiteList.add(new ValueHolder(site, -1));
        }

        var siteChangeList =
                new ItemChangeList<String>(oldSiteList, Collections.emptyList());
        return siteChangeList;
    }

    @Override
    public void completeRemoval(ArrayList sites) {
        // For each site, its permissions are cleared, site data is requested with true,
        // WordMatcher is notified and the native N.M6qCWyJt call runs; only after the loop are all
        // rows removed in one adapter call.
        for (String site : (ArrayList<String>) sites) {
            PermissionManager.instance.clearSite(site);
            BrowserDataManager.requestSiteData(site, true);

            WordMatcher.notifySelectionChanged(0, site, false, 3);
            N.M6qCWyJt(site);
        }

        adapter.removeItems(sites);
    }

    @Override
    public void undoRemoval(ItemChangeList<String> sitesChange) {
        // The change list built by prepareRemoval goes back to the adapter through removeSelected.
        adapter.removeSelected(sitesChange);
    }

    @Override
    public void onUndoAction(UndoBar.Action siteGroupHolder) {}

    /**
     * Runs on adapter data changes and refreshes the two menu items before the base class updates
     * the empty view.
     */
    public final class AllSitesEmptyObserver extends RecyclerViewEmptyViewSwitcher.EmptyViewObserver {
        public AllSitesEmptyObserver(RecyclerViewEmptyViewSwitcher switcher) {
            super(switcher);
        }

        @Override
        public void updateEmptyState() {
            AllSitesFragment.this.findMenuItem(R.id.search)
                    .setVisible(!AllSitesFragment.this.adapter.isAllSelected());

            AllSitesFragment.this.findMenuItem(R.id.delete_all)
                    .setVisible(!AllSitesFragment.this.adapter.isAllSelected());

            super.updateEmptyState();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int buttonId = menuItem.getItemId();

        if (buttonId == R.id.delete_all) {
            // Delete-all opens a confirmation dialog and passes DeleteAllSitesAction as its
            // confirm action.
            DialogUtils.showConfirmation(getActivity(), R.string.site_settings_delete_all_title,
                    R.string.site_settings_delete_all_message, R.string.delete_button,
                    new DeleteAllSitesAction(this, 1));
        }

        // Every click is reported as handled, including ids other than delete_all.
        return true;
    }

    public final class SiteDataListener {
        @Subscribe
        public void onSiteDataChanged(SitesChangedEvent event) {
            // Takes a fresh copy of every site from the permission manager, called with false.
            siteListBinder.sites = new ArrayList<>(PermissionManager.instance.getAllSites(false));
            siteListBinder.filteredSites = null;
            adapter.replaceItems(siteListBinder.getSites());
        }
    }
}
