/*
 * Shows a searchable, swipe-to-delete list of FilterItem entries taken from a PasswordSource that
 * a loader publishes through its liveData; the constructor starts loading and observes that
 * liveData through a DispatchAdapter wrapping PasswordsAdapter. The adapter's filter narrows the
 * source by name into filteredItems, with an optional promotion row inserted at index 0, and
 * DataObserver reacts to list changes by refreshing the empty view, the search action and the
 * menu. Views are set up in order: inflateContainer sets binding and emptyListView,
 * onToolbarMenuReady sets searchView, and onViewCreated wires the recycler, the empty-view
 * switcher and swipe handling. onDestroyView drops the view references while the adapter and
 * loader live on with the fragment.
 */
package com.opera.android.settings;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.EmptyListView;
import com.opera.android.custom_views.RecyclerViewEmptyViewSwitcher;
import com.opera.android.sync.SyncStateManager;
import com.opera.android.sync.UpgradePromotion;
import com.opera.android.theme.ThemeableRecyclerView;
import com.opera.android.ui.UiBridge;
import com.opera.android.utilities.ConfigurableLiveData;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountManager2;
import unnamed.AddEmailClickListener;
import unnamed.AppServices;
import unnamed.Checks;
import unnamed.ClearAllCallback;
import unnamed.DeleteResultCallback;
import unnamed.DialogUtils;
import unnamed.DispatchAdapter;
import unnamed.FilterItem;
import unnamed.ItemClickAction;
import unnamed.PasswordSource;
import unnamed.PasswordsBinding;
import unnamed.SwipeHelper;
import unnamed.SwitchingCallbackAdapter;
import unnamed.ObjectUtils;
import unnamed.ClickHandler;
import unnamed.SwipeTouchHelper;
import unnamed.TouchHelperAction;
import unnamed.ViewFinder;
import unnamed.ViewInflater;
import unnamed.ViewUtils;

public abstract class BasePasswordsSettingsFragment
        extends BaseAuthPasswordsFragment implements SwipeHelper.Callbacks {
    /**
     * Placeholder rows for the promotion; they are told apart from real entries and from each
     * other only by reference (==), since both are built from identical values.
     */
    public static final FilterItem ADD_EMAIL_ITEM = new FilterItem("", -1, "", "");
    public static final FilterItem SYNC_PAUSED_ITEM = new FilterItem("", -1, "", "");

    public final BasePasswordsSettingsFragment.ClearAllHandler clearAllHandler;
    /**
     * Set to true here; when true, onViewCreated installs no upgrade promotion and
     * PasswordHolder.bind leaves the subtitle unset.
     */
    public final boolean localOnly;
    public final int infoTitleRes;
    /**
     * One action serves both swipe directions, see getSwipeActions.
     */
    public final SwipeHelper.SwipeAction swipeDeleteAction;
    public final int removeConfirmMessageRes;
    public final int removeButtonRes;
    /**
     * Created in the constructor, so loading starts before any view exists.
     */
    public final BasePasswordsSettingsFragment$1 passwordsLoader;
    public final BasePasswordsSettingsFragment.PasswordsAdapter adapter =
            new BasePasswordsSettingsFragment.PasswordsAdapter();
    public EmptyListView emptyListView;
    /**
     * Which empty-view variant is showing: search results (true) or the default list (false); it
     * starts false, and updateEmptyView acts only when it changes.
     */
    public boolean showingSearchResults;
    public PasswordsBinding binding;
    public MenuItem searchMenuItem;
    public SearchView searchView;
    /**
     * Registered per view in onViewCreated and unregistered in onDestroyView, so a destroyed
     * switcher gets no more adapter events.
     */
    public RecyclerViewEmptyViewSwitcher.EmptyViewObserver emptyViewObserver;

    public BasePasswordsSettingsFragment(
            BasePasswordsSettingsFragment.ClearAllHandler clearAllHandler,
            DispatchAdapter passwordManagerAdapter) {
        super(R.string.excluded_sites_title, R.menu.passwords_menu);
        localOnly = true;
        infoTitleRes = R.string.excluded_site_info_title;
        swipeDeleteAction =
                new SwipeHelper.SwipeAction(R.attr.swipeDeleteBgColor, R.drawable.ic_material_delete, R.string.remove_button);
        removeConfirmMessageRes = R.string.password_remove_excluded_site_confirm_message_text;
        removeButtonRes = R.string.remove_button;
        this.clearAllHandler = clearAllHandler;
        // DataObserver stays registered for the fragment's whole life, unlike emptyViewObserver,
        // so its handlers must cope with a missing view.
        adapter.registerAdapterDataObserver(new DataObserver());
        // Holder.onDestroy, run from this lifecycle, publishes null and releases the source it
        // held.
        passwordsLoader = new BasePasswordsSettingsFragment$1(getLifecycle(), passwordManagerAdapter);
        DispatchAdapter observer = new DispatchAdapter(adapter, 24);
        // Each PasswordSource the loader publishes, including the null sent on destroy, is handed
        // to this DispatchAdapter, which wraps the adapter.
        passwordsLoader.liveData.observe(this, observer);
    }

    @Override
    public final void onDismissRequested(boolean submit) {
        // With the search open, a dismiss request only collapses it; a second request then leaves
        // the screen. The submit flag is not consulted.
        if (searchMenuItem != null && searchMenuItem.isActionViewExpanded()) {
            searchMenuItem.collapseActionView();
        } else {
            dismissSelf();
        }
    }

    @Override
    public final void inflateContainer(LayoutInflater inflater, ViewGroup group) {
        super.inflateContainer(inflater, group);

        View view = inflater.inflate(R.layout.base_passwords_settings_content, group, false);

        group.addView(view);

        // Fails fast with the resource name of the missing list instead of a later
        // NullPointerException.
        ThemeableRecyclerView list = (ThemeableRecyclerView) ViewFinder.findChildViewById(view, R.id.list);
        if (list == null) {
            String missingId = view.getResources().getResourceName(R.id.list);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The layout root must be a RecyclerViewEmptyViewSwitcher, or this cast throws
        // ClassCastException; it fills both switcher slots of the binding.
        binding = new PasswordsBinding((RecyclerViewEmptyViewSwitcher) view, list,
                (RecyclerViewEmptyViewSwitcher) view);

        Context context = group.getContext();

        // Subclass hooks run before emptyListView exists, so anything they trigger through
        // updateEmptyView returns early.
        resetSearchState();
        loadDefaultSites();

        // Must exist before onViewCreated, which adds it to the switcher.
        emptyListView = EmptyListView.create(context, R.string.excluded_sites_empty_view_title,
                R.drawable.illustration_password_excluded);
    }

    @Override
    public final void onToolbarMenuReady(androidx.appcompat.view.menu.MenuBuilder menu) {
        // The menu must contain R.id.search with a SearchView action view, or these lines throw.
        searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.actionbar_search_button));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        // Closing the search shows every password again.
        searchView.setOnCloseListener(() -> {
            updateEmptyView(false);
            // An empty query copies every item of the source back into filteredItems, plus any
            // promotion row.
            adapter.getFilter().filter("");
            // Returning false lets SearchView go on with its default close handling.
            return false;
        });
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Only view-bound state is dropped; DataObserver stays. Nulling upgradePromotion and
        // recomputing can take away the add-email row, and with emptyListView null any later
        // updateEmptyView call returns early.
        adapter.unregisterAdapterDataObserver(emptyViewObserver);
        adapter.upgradePromotion = null;
        adapter.updatePromotionItem(false);
        binding = null;
        emptyListView = null;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.passwords_clear_all) {
            FragmentActivity host = getActivity();
            // getClass only forces a NullPointerException if the handler is null; confirming the
            // dialog runs ClearAllCallback.
            clearAllHandler.getClass();
            DialogUtils.showConfirmDialog(host, 0, R.string.adblock_exclude_remove_all_message,
                    R.string.remove_button, new ClearAllCallback(this, 1));
        } else {
            return super.onMenuItemClick(item);
        }
        // Returning true marks the clear-all click as handled; every other item goes to the
        // superclass.
        return true;
    }

    @Override
    public final boolean canSwipe(RecyclerView.ViewHolder holder) {
        // Every row, promotion rows included, can be swiped.
        return true;
    }

    @Override
    public final void getSwipeActions(RecyclerView.ViewHolder holder, SwipeHelper.SwipeAction[] result) {
        // Both slots of result, which must hold at least two entries, get the delete action, so
        // either direction deletes.
        result[0] = result[1] = swipeDeleteAction;
    }

    public abstract void loadDefaultSites();

    @Override
    public final void onSwiped(RecyclerView.ViewHolder holder, SwipeHelper.SwipeAction action) {
        // item is null for a holder that was never bound; such a swipe does nothing.
        FilterItem item = ((PasswordHolder) holder).item;
        if (item == null) {
            return;
        }
        PasswordsAdapter passwordsAdapter = adapter;
        BasePasswordsSettingsFragment fragment = passwordsAdapter.fragment;
        FragmentActivity host = fragment.getActivity();
        // A confirmation is asked only once the source and filtered list exist and the fragment
        // has an activity; otherwise the swipe is ignored. For an item named "abc" the message is
        // removeConfirmMessageRes formatted with "abc", and DeleteResultCallback gets the adapter
        // and that item.
        if (passwordsAdapter.passwords != null && passwordsAdapter.filteredItems != null && host != null) {
            Object[] formatArgs = {item.name};
            ConfirmDialog.show(host, fragment.getString(fragment.removeConfirmMessageRes, formatArgs),
                    fragment.getString(fragment.removeButtonRes), new DeleteResultCallback(passwordsAdapter, item));
        }
    }

    public abstract void resetSearchState();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!localOnly) {
            adapter.upgradePromotion = OperaApplication.fromActivity(getActivity()).getUpgradePromotion();
            adapter.updatePromotionItem(false);
        }

        binding.switcher.addView(emptyListView);

        binding.switcher.setEmptyChecker(new SwitchingCallbackAdapter(this, 19));

        emptyViewObserver = new RecyclerViewEmptyViewSwitcher.EmptyViewObserver(
                binding.switcher);
        adapter.registerAdapterDataObserver(emptyViewObserver);

        RecyclerView recyclerView = binding.recycler;
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        binding.recycler.setAdapter(adapter);

        SwipeHelper swipeHelper = new SwipeHelper(getActivity(), this);
        SwipeTouchHelper touchHelper = new SwipeTouchHelper(swipeHelper);
        touchHelper.attachToRecyclerView(binding.recycler);
        binding.switcher.onHideCallback =
                new TouchHelperAction(touchHelper, 22);

        updateMenuVisibility();
    }

    /**
     * Does nothing before inflateContainer, after onDestroyView, or when the mode is unchanged;
     * two calls with true in a row change the view once.
     */
    public final void updateEmptyView(boolean showingSearchResults) {
        if (emptyListView == null) {
            return;
        }

        if (showingSearchResults == this.showingSearchResults) {
            return;
        }

        this.showingSearchResults = showingSearchResults;

        if (showingSearchResults) {
            emptyListView.setEmptyIcon(R.drawable.illustration_search);
            emptyListView.setEmptyText(R.string.settings_no_search_results);
        } else {
            // Going back to the default mode also reruns both subclass hooks, here in the reverse
            // order of inflateContainer.
            loadDefaultSites();
            emptyListView.setEmptyIcon(R.drawable.illustration_password_excluded);
            resetSearchState();
            emptyListView.setEmptyText(R.string.excluded_sites_empty_view_title);
        }
    }

    /**
     * Empty whenever the source is null or has no items, even if a promotion row shows. With a
     * three-item source: itemCount 0 and query "zz" gives false; itemCount 0 and no query, as
     * before the first filter result, gives true; any itemCount above 0 gives false.
     */
    public final boolean isListEmpty() {
        PasswordSource passwords = adapter.passwords;
        if ((passwords == null ? 0 : passwords.getItems().size()) != 0) {
            if (adapter.getItemCount() != 0) {
                return false;
            }
            // A non-empty query means the list is only empty because of the search.
            if (searchView != null && !TextUtils.isEmpty(searchView.getQuery())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Search and clear-all are hidden on an empty list; nothing happens until onToolbarMenuReady
     * has set searchView.
     */
    public final void updateMenuVisibility() {
        if (searchView == null) {
            return;
        }

        boolean listIsEmpty = isListEmpty();
        findMenuItem(R.id.search).setVisible(!listIsEmpty);
        findMenuItem(R.id.passwords_clear_all).setVisible(!listIsEmpty);
    }

    public static final class ClearAllHandler {
    }

    /**
     * Only inserts, removals and full changes are handled; a row changed in place, such as a
     * swapped promotion row, leaves the menu as it was.
     */
    public final class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            updateMenuVisibility();
        }

        @Override
        public final void onChanged() {
            // When truly empty, the empty view returns to its default mode and any open search
            // collapses before the menu is updated.
            if (isListEmpty()) {
                updateEmptyView(false);
                MenuItem item = searchMenuItem;
                if (item != null) {
                    item.collapseActionView();
                }
            }
            updateMenuVisibility();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            // Same handling as onChanged, for removals such as onItemRemoved or a dropped
            // promotion row.
            if (isListEmpty()) {
                updateEmptyView(false);
                MenuItem item = searchMenuItem;
                if (item != null) {
                    item.collapseActionView();
                }
            }
            updateMenuVisibility();
        }
    }

    /**
     * Keeps its bound item so onSwiped can tell which entry was swiped.
     */
    public static class PasswordHolder extends RecyclerView.ViewHolder {
        public FilterItem item;

        public PasswordHolder(View itemView) {
            super(itemView);
        }

        public void bind(FilterItem item, boolean localOnly, View.OnClickListener listener) {
            this.item = item;

            // The item layout's root must be a StatusButton; the subtitle is set only when
            // localOnly is false.
            StatusButton v = (StatusButton) itemView;
            v.setCaption(item.name);
            if (!localOnly) {
                v.setStatus(item.subtitle);
            }
            v.setOnClickListener(listener);
        }
    }

    /**
     * The constructor calls the abstract loadPasswords before any subclass field is assigned, then
     * observes the given lifecycle until onDestroy.
     */
    public abstract static class Holder extends UiBridge {
        public final ConfigurableLiveData<PasswordSource> liveData = new ConfigurableLiveData<>();

        public boolean loaded;

        public Holder(androidx.lifecycle.Lifecycle lifecycle) {
            loadPasswords(new PasswordsHolderCallback(this, 0));
            lifecycle.addObserver(this);
        }

        @Override
        public final void onDestroy(androidx.lifecycle.LifecycleOwner host) {
            // Unregisters first so no further events from the destroyed host arrive here.
            host.getLifecycle().removeObserver(this);
            loaded = true;
            ConfigurableLiveData<PasswordSource> data = liveData;
            PasswordSource old = data.value;
            // Publishing null before release switches observers away from the old source before it
            // is released; old is null when nothing was loaded.
            data.setValue(null);
            if (old != null) {
                old.release();
            }
        }

        public abstract void loadPasswords(Callback<PasswordSource> callback);
    }

    /**
     * passwords is the full source and filteredItems the displayed rows; while filteredItems is
     * non-null, index 0 holds a promotion row exactly when promotionState is non-zero, which
     * updatePromotionItem relies on.
     */
    public final class PasswordsAdapter extends RecyclerView.Adapter implements Filterable {
        private final BasePasswordsSettingsFragment fragment;
        public BasePasswordsSettingsFragment.AdapterListener callback;
        public PasswordSource passwords;
        public List<FilterItem> filteredItems;
        public Filter searchFilter;
        /**
         * 0 means no promotion row, 1 the add-email row, 2 the sync-paused row.
         */
        public int promotionState = 0;
        public UpgradePromotion upgradePromotion;

        public PasswordsAdapter() {
            fragment = BasePasswordsSettingsFragment.this;
        }

        /**
         * Sync-paused wins over add-email. With force true the list is edited even when the state
         * is unchanged and nothing is notified, so the caller must refresh the adapter. Example
         * without force: state 1 to 2 replaces index 0 and notifies a change, 0 to 1 inserts at 0,
         * 1 to 0 removes index 0.
         */
        public final void updatePromotionItem(boolean force) {
            AccountManager2 account = AppServices.getHelper();
            SyncStateManager sync = AppServices.getSync();
            int state;
            if (!Checks.syncPromptDismissed && ObjectUtils.isSyncPaused(account, sync)) {
                state = 2;
            } else if (upgradePromotion != null && upgradePromotion.isApplicable(2)) {
                state = 1;
            } else {
                state = 0;
            }
            if (!force && promotionState == state) {
                return;
            }
            boolean hadPromotionItem = promotionState != 0;
            promotionState = state;
            List<FilterItem> items = filteredItems;
            // Before the first filter result only the new state is kept; publishResults adds the
            // row later.
            if (items == null) {
                return;
            }
            FilterItem promotionItem;
            if (state == 1) {
                promotionItem = ADD_EMAIL_ITEM;
            } else if (state == 2) {
                promotionItem = SYNC_PAUSED_ITEM;
            } else {
                promotionItem = null;
            }
            // The promotion item, if any, always sits at the top of the list.
            if (hadPromotionItem) {
                if (promotionItem == null) {
                    items.remove(0);
                    if (!force) {
                        notifyItemRemoved(0);
                    }
                } else {
                    items.set(0, promotionItem);
                    if (!force) {
                        notifyItemChanged(0);
                    }
                }
            } else if (promotionItem != null) {
                items.add(0, promotionItem);
                if (!force) {
                    notifyItemInserted(0);
                }
            }
        }

        @Override
        public final Filter getFilter() {
            // Created once and reused; Filter runs performFiltering on a worker thread and
            // publishResults on the main thread.
            if (searchFilter == null) {
                searchFilter = new Filter() {
                    @Override
                    public final FilterResults performFiltering(CharSequence query) {
                        List<FilterItem> filteredItems = new ArrayList<>();
                        FilterResults filterResults = new FilterResults();
                        filterResults.values = filteredItems;

                        // With no source yet the result is empty, so at most a promotion row
                        // shows.
                        if (passwords == null) {
                            return filterResults;
                        }

                        if (TextUtils.isEmpty(query)) {
                            filteredItems.addAll(passwords.getItems());
                        } else {
                            for (FilterItem item : passwords.getItems()) {
                                // Case-sensitive substring match on name: "ex" matches "example"
                                // but not "Example".
                                if (item.name.contains(query)) {
                                    filteredItems.add(item);
                                }
                            }
                        }
                        filterResults.count = filteredItems.size();
                        return filterResults;
                    }

                    @Override
                    public final void publishResults(CharSequence constraint, FilterResults results) {
                        // Each filter pass builds a fresh ArrayList, so prepending the promotion
                        // row leaves the source's own items untouched.
                        List<FilterItem> list = (List<FilterItem>) results.values;
                        filteredItems = list;
                        FilterItem promotionItem;
                        switch (promotionState) {
                            case 1:
                                promotionItem = ADD_EMAIL_ITEM;
                                break;
                            case 2:
                                promotionItem = SYNC_PAUSED_ITEM;
                                break;
                            default:
                                promotionItem = null;
                        }
                        if (promotionItem != null) {
                            list.add(0, promotionItem);
                        }
                        // The whole list is refreshed at once, which reaches
                        // DataObserver.onChanged.
                        notifyDataSetChanged();
                    }
                };
            }
            return searchFilter;
        }

        @Override
        public final int getItemCount() {
            // Zero until the first filter result is published.
            return filteredItems == null ? 0 : filteredItems.size();
        }

        @Override
        public final int getItemViewType(int position) {
            if (filteredItems != null) {
                // Promotion rows are recognised by reference and get their own view types, -1 and
                // -2; all entries share type 0.
                FilterItem item = filteredItems.get(position);

                if (item == ADD_EMAIL_ITEM) {
                    return -1;
                }
                if (item == SYNC_PAUSED_ITEM) {
                    return -2;
                }
            }

            return 0;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds for every view type, since both promotion holders extend
            // PasswordHolder.
            PasswordHolder itemHolder = (PasswordHolder) holder;
            if (filteredItems == null) {
                return;
            }

            FilterItem item = filteredItems.get(position);
            if (item == ADD_EMAIL_ITEM) {
                itemHolder.bind(item, localOnly, new AddEmailClickListener(this, 1));
            } else if (item == SYNC_PAUSED_ITEM) {
                itemHolder.bind(item, localOnly, new ClickHandler(this, 14));
            } else {
                // Only entry rows pass their item to the click action.
                itemHolder.bind(item, localOnly, new ItemClickAction(this, 4, item));
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The type from getItemViewType picks the layout; any other type gets the entry
            // layout.
            if (viewType == -1) { // ADD_EMAIL_ITEM
                View sign_in_view = ViewInflater.inflate(parent, R.layout.sync_add_email, parent, false);

                return new AddEmailHolder(sign_in_view);
            }
            if (viewType == -2) { // SYNC_PAUSED_ITEM
                View sync_paused_view =
                        ViewInflater.inflate(parent, R.layout.sync_is_paused, parent, false);

                return new SyncPausedHolder(sync_paused_view);
            }
            View v = ViewInflater.inflate(parent,
                    R.layout.base_passwords_settings_item, parent, false);
            return new PasswordHolder(v);
        }
    }

    /**
     * Both buttons share the one listener; requireViewById makes construction fail if either is
     * missing, and bind sets no caption.
     */
    public static final class AddEmailHolder extends PasswordHolder {
        public final View notNowButton;
        public final View nextButton;

        public AddEmailHolder(View itemView) {
            super(itemView);

            notNowButton = ViewUtils.requireViewById(itemView, R.id.add_email_not_now_button);
            nextButton = ViewUtils.requireViewById(itemView, R.id.add_email_next_button);
        }

        @Override
        public final void bind(FilterItem item, boolean localOnly, View.OnClickListener listener) {
            this.item = item;

            notNowButton.setOnClickListener(listener);
            nextButton.setOnClickListener(listener);
        }
    }

    /**
     * Same wiring as AddEmailHolder, for the two buttons of the sync-paused layout.
     */
    public static final class SyncPausedHolder extends PasswordHolder {
        public final View notNowButton;
        public final View signInButton;

        public SyncPausedHolder(View itemView) {
            super(itemView);

            notNowButton = ViewUtils.requireViewById(itemView, R.id.sync_is_paused_not_now_button);
            signInButton = ViewUtils.requireViewById(itemView, R.id.sync_is_paused_sign_in_button);
        }

        @Override
        public final void bind(FilterItem item, boolean localOnly, View.OnClickListener listener) {
            this.item = item;

            notNowButton.setOnClickListener(listener);
            signInButton.setOnClickListener(listener);
        }
    }

    /**
     * After onItemRemoved the adapter reference is cleared, so any later callback on this listener
     * does nothing.
     */
    public static final class AdapterListener
            implements PasswordInfoFragment.PasswordInfoListener {
        public PasswordsAdapter adapter;

        public AdapterListener(PasswordsAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void onPasswordsChanged() {
            PasswordsAdapter current = adapter;
            if (current == null) {
                return;
            }

            BasePasswordsSettingsFragment$1 loader = current.fragment.passwordsLoader;
            // getClass forces a NullPointerException on a null loader; the reload goes through a
            // new PasswordsHolderCallback, as in Holder's constructor.
            loader.getClass();
            loader.loadPasswords(new PasswordsHolderCallback(loader, 0));
        }

        @Override
        public final void onItemRemoved(FilterItem removedItem) {
            PasswordsAdapter current = adapter;
            if (current == null) {
                return;
            }

            List<FilterItem> items = current.filteredItems;
            if (items != null) {
                // The index is taken before removal so the notification names the row's old
                // position; the full source is then reloaded.
                int index = items.indexOf(removedItem);
                current.filteredItems.remove(removedItem);
                current.notifyItemRemoved(index);

                BasePasswordsSettingsFragment$1 loader = current.fragment.passwordsLoader;
                loader.getClass();
                loader.loadPasswords(new PasswordsHolderCallback(loader, 0));
            }

            // Cleared even when filteredItems was null.
            adapter = null;
        }
    }

    public interface SwipeListener {
    }
}
