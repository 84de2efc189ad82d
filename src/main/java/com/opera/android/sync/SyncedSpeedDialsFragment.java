/*
 * Fills the synced-items pager with favorites folders: all children of the favorites root except
 * the local device folder. They are cached in speedDials until updateContent or onDestroyView
 * clears the cache. Each page is a grid of one folder's entries, laid out with the favorites
 * layout from the hosting BrowserActivity. The import-all and remove-device menu actions act on
 * the folder of the current page and are enabled only while the cache holds at least one folder.
 */
package com.opera.android.sync;

import android.app.Activity;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.recyclerview.widget.CustomGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.custom_views.EmptyListView;
import com.opera.android.favorites.FavoriteFolder;
import com.opera.android.favorites.FavoriteGridLayoutManager;
import com.opera.android.favorites.FavoriteItem;
import com.opera.android.favorites.FavoritesManager;
import com.opera.android.favorites.FavoritesAdapter;
import com.opera.android.favorites.FavoritesLayout;
import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.AlertDialogRequest;

import java.util.Date;

import unnamed.AppServices;
import unnamed.DelegatingCallback4;
import unnamed.DialogQueues;
import unnamed.GridLayoutConfig;
import unnamed.NewsDataSource;
import unnamed.SystemUtils;
import unnamed.ToastRequest;

public final class SyncedSpeedDialsFragment extends SyncedItemsFragment<FavoriteFolder> {
    public final NewsDataSource tabManager;
    public final SettingsManager settings;
    /**
     * Taken from the BrowserActivity in onAttach. Page views and adapters need it, so pages can
     * only be built after the fragment attaches.
     */
    public FavoritesLayout favoritesModel;
    public FavoriteFolder[] speedDials;
    public static final int DEFAULT_MODE = 0;

    public SyncedSpeedDialsFragment(NewsDataSource tabManager, SettingsManager settings) {
        // The int constructor picks the speed-dial title and menu.
        super(0);

        this.tabManager = tabManager;
        this.settings = settings;
    }

    @Override
    public final void onToolbarMenuReady(androidx.appcompat.view.menu.MenuBuilder menu) {
        updateMenuState();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base teardown, so a new view recomputes the folders.
        speedDials = null;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        favoritesModel = ((BrowserActivity) activity).getFavoritesLayout();
    }

    @Override
    public final EmptyListView createEmptyView() {
        return EmptyListView.create(
                getContext(),
                R.string.synced_speed_dials_empty_view_title,
                R.drawable.illustration_synced_sd);
    }

    @Override
    public final ItemObserver createPageView(ViewGroup container, FavoriteFolder folder) {
        // ARC devices get the Chromebook layout.
        ViewGroup view =
                (ViewGroup)
                        layoutInflater.inflate(
                                SystemUtils.isArcDevice()
                                        ? R.layout.chromebook_synced_favorites
                                        : R.layout.synced_favorites,
                                container,
                                false);
        view.setBackground(null);

        RecyclerView grid = view.findViewById(R.id.grid);
        grid.setHasFixedSize(true);
        CustomGridLayoutManager layoutManager =
                FavoriteGridLayoutManager.create(grid, favoritesModel, false, null, false);
        grid.setLayoutManager(layoutManager);

        return new ItemObserver(view, grid, folder);
    }

    @Override
    public final RecyclerView.Adapter createAdapter(FavoriteFolder folder) {
        // Returns a new adapter on every call; the base class calls this for each page build and
        // each refresh.
        return new SyncedSpeedDialAdapter(
                folder, settings, favoritesModel.source, tabManager);
    }

    @Override
    public final Date getItemDate(FavoriteFolder favoriteFolder) {
        return favoriteFolder.getDateAdded();
    }

    @Override
    public final String getItemTitle(FavoriteFolder folder) {
        return folder.getDisplayUrl();
    }

    @Override
    public final void updateContent() {
        // Clearing the cache first makes the base class's getItems calls read the favorites again.
        this.speedDials = null;
        super.updateContent();
    }

    @Override
    public final FavoriteFolder[] getItems() {
        // Builds the cache only when it is null. The array has room for one fewer than the root's
        // children, since the local device folder is skipped, and filling stops once the array is
        // full. For example, children [Local, D1, D2] give size 2 and items [D1, D2]. A root with
        // one child or none gives an empty array.
        if (speedDials == null) {
            FavoriteFolder[] items;

            final FavoriteFolder root =
                    ((FavoritesManager) AppServices.getFavorites()).root;
            if (root.getChildCount() > 1) {
                int size = root.getChildCount() - 1;
                items = new FavoriteFolder[size];
                int count = 0;
                for (int i = 0; i < root.getChildCount(); i++) {
                    FavoriteFolder folder = (FavoriteFolder) root.getChild(i);
                    if (folder != ((FavoritesManager) AppServices.getFavorites()).localDeviceFolder) {
                        if (count >= size) {
                            break;
                        }
                        items[count] = folder;
                        count++;
                    }
                }
            } else {
                items = new FavoriteFolder[0];
            }

            speedDials = items;
        }

        // Runs on every call, cached or not, so the menu follows the latest snapshot.
        updateMenuState();
        return speedDials;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.sync_import_all) {
            // Indexes the cached folders with the pager's current page, so it needs at least one
            // folder; updateMenuState disables this item when there is none. Sub-folders are
            // imported whole, and any other entry is added by its title and display URL.
            for (FavoriteItem syncedItem : getItems()[viewPager.getCurrentItem()]) {
                if (syncedItem instanceof FavoriteFolder) {
                    ((FavoritesManager) AppServices.getFavorites()).importFolder((FavoriteFolder) syncedItem);
                } else {
                    AppServices.getFavorites()
                            .addFavorite(syncedItem.getTitle(), syncedItem.getDisplayUrl());
                }
            }

            ((BrowserActivity) requireActivity()).uiController.snackbarQueue.enqueue(
                    new ToastRequest(
                            R.string.tooltip_added_to_speed_dial,
                            2500));

            return true;
        } else if (item.getItemId() == R.id.sync_remove_device) {
            // The dialog names the folder by its display URL; only the positive button carries the
            // folder, through DelegatingCallback4.
            FavoriteItem folder = getItems()[viewPager.getCurrentItem()];

            AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
            builder.titleRes = R.string.synced_speed_dials_remove_device_dialog_title;
            builder.message =
                    getString(
                            R.string.synced_speed_dials_remove_device_dialog_message,
                            folder.getDisplayUrl());
            builder.messageRes = 0;
            builder.setPositiveButton(
                    R.string.delete_button,
                    new DelegatingCallback4(this, 9, folder));
            builder.setNegativeButton(R.string.cancel_button, null);

            DialogQueues.get(getContext()).enqueue(new AlertDialogRequest(builder));

            return true;
        }

        // Menu ids other than these two are left unhandled.
        return false;
    }

    public static final class SyncedSpeedDialAdapter extends FavoritesAdapter {
        public SyncedSpeedDialAdapter(
                FavoriteFolder folder,
                SettingsManager settings,
                GridLayoutConfig source,
                NewsDataSource tabManager) {
            super(
                    folder,
                    settings,
                    false,
                    null,
                    source,
                    true,
                    false,
                    tabManager,
                    false);
        }
    }

    public final void updateMenuState() {
        // There is nothing to update before the toolbar menu is inflated; onToolbarMenuReady calls
        // this again once it is.
        if (toolbar.getMenu().size() == 0) return;

        boolean hasItems = speedDials != null && speedDials.length > 0;
        MenuItem importAll = findMenuItem(R.id.sync_import_all);
        importAll.setEnabled(hasItems);
        MenuItem removeDevice = findMenuItem(R.id.sync_remove_device);
        removeDevice.setEnabled(hasItems);
    }
}
