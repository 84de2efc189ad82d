/*
 * Lists the sites that hold the external-apps permission, under a header toggle for the page-menu
 * open-in-external-app preference. inflateContainer binds the views, creates the UndoBar, fills a
 * SiteListAdapter from PermissionManager and attaches swipe handling. A swipe only hands the site
 * to the adapter's undo flow. PermissionManager changes only in onItemsDeleted, which resets each
 * site and removes it from the adapter. onViewCreated registers the menu observer and the event
 * handler. onDestroyView unregisters the handler and cancels pending reloads.
 */
package com.opera.android.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.undo.UndoBar;
import com.opera.android.utilities.MainThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import unnamed.BaseToolbarFragment;
import unnamed.CallbackDispatcher2;
import unnamed.ConfirmDialogs;
import unnamed.EventBus;
import unnamed.HeaderToggleListBinding;
import unnamed.ValueHolder;
import unnamed.ItemChangeList;
import unnamed.PermissionManager;
import unnamed.PermissionType;
import unnamed.ClickHandler2;
import unnamed.SitesChangedEvent;
import com.google.common.eventbus.Subscribe;
import unnamed.SwipeHelper;
import unnamed.SwipeTouchHelper;
import unnamed.ViewBindingUtils;
import unnamed.SwitchCheckedListener;

public final class ExternalAppsSettingsFragment extends BaseToolbarFragment
        implements SwipeHelper.Callbacks, UndoBar.Callback<String>, UndoBar.Delegate<String> {
    public static final int DEFAULT_FLAG;
    /**
     * Supplies the toggle's starting state from the page_menu_show_open_in_external_app
     * preference.
     */
    public final SettingsManager settings;
    public UndoBar<String> undoBar;
    public HeaderToggleListBinding binding;
    public SiteListAdapter adapter;
    public SwipeTouchHelper swipeHelper;
    /**
     * Replaces the whole list with a fresh permission query. It is kept as one instance so
     * removeCallbacks can cancel a pending post of it.
     */
    public final Runnable reloadTask = new Runnable() {
        @Override
        public final void run() {
            adapter.replaceItems(
                    PermissionManager.instance.getSitesWithPermission(false,
                            PermissionType.EXTERNAL_APPS));
        }
    };
    /**
     * One action serves both swipe directions: a delete background, icon and remove label.
     */
    public final SwipeHelper.SwipeAction swipeActions = new SwipeHelper.SwipeAction(R.attr.swipeDeleteBgColor,
            R.drawable.ic_material_delete, R.string.remove_button);
    public final ExternalAppsEventHandler eventHandler = new ExternalAppsEventHandler();

    static {
        DEFAULT_FLAG = 0;
    }

    public ExternalAppsSettingsFragment(SettingsManager settings) {
        super(createConfig());
        this.settings = settings;
    }

    private static BaseBrowserFragment.Config createConfig() {
        BaseBrowserFragment.Config config = BaseBrowserFragment.Config.Builder.forMenu(5).config;
        config.titleRes = R.string.external_apps_screen_title;
        config.menuRes = R.menu.toolbar_delete_all;
        return config;
    }

    @Override
    public final void onBackPressed(boolean longPress) {
        undoBar.dismiss(true);
        dismissSelf();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.delete_all) {
            // All sites are removed only through ClickHandler2, which receives the
            // confirmation result.
            ConfirmDialogs.show(getActivity(), 0, R.string.remove_all_sites_message, R.string.remove_button,
                    new ClickHandler2(this, 1));
        }

        return true;
    }

    @Override
    public final void inflateContainer(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.external_apps_settings_layout, container, false);
        container.addView(rootView);

        // i always holds the ID being looked up, so the exception names the first missing view.
        int i = R.id.always_open_in_app_header;
        Header header = (Header) ViewBindingUtils.findChildViewById(rootView, R.id.always_open_in_app_header);
        if (header != null) {
            i = R.id.app_shortcut_toggle;
            OperaSwitch appShortcutToggle =
                    (OperaSwitch) ViewBindingUtils.findChildViewById(rootView, R.id.app_shortcut_toggle);
            if (appShortcutToggle != null) {
                // The root must be a LinearLayout; it is passed to the binding both as root and as
                // container.
                LinearLayout mainContainer = (LinearLayout) rootView;
                i = R.id.sites;
                RecyclerView sites = (RecyclerView) ViewBindingUtils.findChildViewById(rootView, R.id.sites);
                if (sites != null) {
                    binding = new HeaderToggleListBinding(mainContainer,
                            header,
                            appShortcutToggle,
                            mainContainer,
                            sites);
                    // Only the initial state is read here; SwitchCheckedListener handles later
                    // changes of the toggle.
                    appShortcutToggle.setChecked(
                            settings.getBooleanPref("page_menu_show_open_in_external_app"));
                    ((OperaSwitch) binding.toggle).listener = new SwitchCheckedListener(this, 1);

                    // Created before the adapter, which is given this undo bar.
                    undoBar = UndoBar.create(requireActivity(), insetsHelper, this, this, true);
                    undoBar.setMessage(R.plurals.site_removed);
                    Context context = requireContext();
                    HashSet sitesWithPermission =
                            PermissionManager.instance.getSitesWithPermission(false,
                                    PermissionType.EXTERNAL_APPS);
                    UndoBar<String> undoBar = this.undoBar;
                    CallbackDispatcher2 siteClickHandler =
                            new CallbackDispatcher2(this, 16);
                    adapter = new SiteListAdapter(context, sitesWithPermission, undoBar, siteClickHandler);
                    RecyclerView sitesList = (RecyclerView) binding.list;
                    getContext();
                    // Orientation 1 is vertical, not reversed.
                    sitesList.setLayoutManager(new LinearLayoutManager(sitesList.getContext(), 1, false));
                    ((RecyclerView) binding.list).setAdapter(adapter);

                    // The helper calls back into getSwipeActions, canSwipe and onSwiped on this
                    // fragment.
                    SwipeHelper swipeCallback = new SwipeHelper(getContext(), this);
                    swipeHelper = new SwipeTouchHelper(swipeCallback);
                    swipeHelper.attachToRecyclerView((RecyclerView) binding.list);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns ID i into its resource
        // name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // With binding null, updateMenuVisibility returns early for any adapter change during
        // teardown.
        binding = null;

        // Assumes inflateContainer ran, since undoBar is dereferenced without a check.
        undoBar.dismiss(true);
        adapter = null;
        if (swipeHelper != null) {
            // Attaching null detaches the touch helper from the list.
            swipeHelper.attachToRecyclerView(null);
            swipeHelper = null;
        }
        // Both steps keep reloadTask and the event handler from touching adapter once it has been
        // set to null above.
        EventBus.unregister(eventHandler);
        MainThread.removeCallbacks(reloadTask);
    }

    @Override
    public final void getSwipeActions(RecyclerView.ViewHolder viewHolder, SwipeHelper.SwipeAction[] actions) {
        // The same action is stored in both slots, so swiping either way removes the site.
        actions[0] = actions[1] = swipeActions;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, SwipeHelper.SwipeAction action) {
        // canSwipe accepts every holder here, so every row of this list must be a SiteViewHolder
        // for this cast to hold.
        String site = ((SiteListAdapter.SiteViewHolder) viewHolder).siteName;
        adapter.addWithUndo(site);
    }

    @Override
    public final ItemChangeList<String> removeItems(List<String> submittedList) {
        // Wraps each submitted site in a ValueHolder at -1 and reports no second list; three
        // swiped sites give three holders, all at -1.
        ArrayList newList = new ArrayList<>(submittedList.size());
        for (String item : submittedList) {
            newList.add(new ValueHolder<>(item, -1));
        }
        return new ItemChangeList<>(newList, Collections.emptyList());
    }

    @Override
    public final void restoreItems(ItemChangeList<String> changeList) {
        adapter.removeSelected(changeList);
    }

    @Override
    public final void onItemsDeleted(ArrayList<String> backup) {
        // The only place permissions change; onSwiped just hands the site to the adapter, so sites
        // that never reach this callback keep their permission.
        for (String site : backup) {
            PermissionManager.instance.resetPermission(PermissionType.EXTERNAL_APPS, site, false);
        }
        adapter.removeItems(backup);
    }

    @Override
    public final void setUndoObserver(UndoBar.ChangeObserver observer) {
    }

    @Override
    public final boolean canSwipe(RecyclerView.ViewHolder viewHolder) {
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Update menu visibility
        ExternalAppsMenuObserver observer = new ExternalAppsMenuObserver();
        // Registered before the first explicit update; the observer then reacts to inserts,
        // removals and full changes.
        adapter.registerAdapterDataObserver(observer);
        // Run once by hand, because the observer only reacts to later changes.
        observer.updateMenuVisibility();

        // Paired with EventBus.unregister in onDestroyView.
        EventBus.register(eventHandler);
    }

    public final class ExternalAppsEventHandler {
        @Subscribe
        public void onExternalAppsEvent(SitesChangedEvent event) {
            // Removing before posting merges a burst of events into a single pending reload.
            MainThread.removeCallbacks(reloadTask);
            MainThread.post(reloadTask);
        }
    }

    public final class ExternalAppsMenuObserver extends RecyclerView.AdapterDataObserver {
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
         * Hides delete-all and the header when the adapter reports all selected. The null checks
         * cover calls after onDestroyView.
         */
        public final void updateMenuVisibility() {
            if (adapter == null) return;

            if (binding == null) return;

            boolean displayDeleteAll = !adapter.isAllSelected();
            MenuItem deleteAll = findMenuItem(R.id.delete_all);
            if (null != deleteAll) {
                deleteAll.setVisible(displayDeleteAll);
            }
            ((Header) binding.header).setVisibility(
                    displayDeleteAll ? View.VISIBLE : View.GONE);
        }
    }

}
