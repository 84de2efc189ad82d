package com.opera.android.settings;

import J.N;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.undo.UndoBar;
import com.opera.android.wallet.CoinType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.ActionBarHost;
import unnamed.AppGlobals;
import unnamed.DisplayUtils;
import unnamed.EnumSettings;
import unnamed.EventBus;
import unnamed.ItemChangeList;
import unnamed.ItemComparator;
import androidx.lifecycle.LifecycleOwner;
import unnamed.Permission;
import unnamed.PermissionManager;
import unnamed.PermissionMap;
import unnamed.PermissionType;
import unnamed.SitesChangedEvent;
import unnamed.SitesListener;
import unnamed.SiteEncryptionDisabledBinding;
import com.google.common.eventbus.Subscribe;
import unnamed.ThemeColors;
import unnamed.UrlUtils;
import unnamed.ValueHolder;
import unnamed.ViewInflater;

class Web3NetworkSiteAdapter extends SiteListAdapter implements SitesListener {
    /**
     * One decoration per adapter, added in onAttachedToRecyclerView and removed in
     * onDetachedFromRecyclerView.
     */
    public final GroupHeaderDecoration groupDecoration;
    public final WalletChangeListener walletChangeListener = new WalletChangeListener();
    public final GroupedSiteFilter groupedFilter = new GroupedSiteFilter();
    /**
     * Keyed by list item, valued by another site; among the methods here, clearAll, removeItems
     * and removeSelected remove entries from it.
     */
    public final HashMap<String, String> pendingSites;
    /**
     * Supplies the coin type for each site and the SharedPreferences whose changes are listened
     * to.
     */
    public final AppGlobals networkRegistry;
    /**
     * Kept in a field because SharedPreferences holds change listeners only weakly; without this
     * reference the listener could be collected, and onDestroy would have nothing to
     * remove.
     */
    public AppGlobals.PreferenceListener prefChangeListener;

    public Web3NetworkSiteAdapter(Context context, LifecycleOwner activityHost,
            AppGlobals networkRegistry, UndoBar undoBar, ActionBarHost actionBarHost) {
        // buildGroupedSites is static and takes networkRegistry as a parameter because it runs
        // inside the super call, before this.networkRegistry is assigned.
        super(context, buildGroupedSites(context, networkRegistry), undoBar, actionBarHost);

        this.networkRegistry = networkRegistry;
        groupDecoration = new GroupHeaderDecoration(context);
        pendingSites = new HashMap<>();

        // addObserver can deliver onCreate at once when the host is already created, so it comes
        // after every field is set.
        activityHost.getLifecycle().addObserver(this);
    }

    public static List<String> buildGroupedSites(Context context,
            AppGlobals networkRegistry) {
        PermissionType type = PermissionType.WEB3;
        PermissionMap permissionMap = PermissionManager.instance.getStore(false);
        Set<String> sites = new HashSet<>();
        // Entries are read while holding permissionMap.lock and copied into sites, so the grouping
        // below works on the copy. A site qualifies only when its web3 boolean is exactly TRUE
        // (null counts as false) and its web3 value, defaulting to ASK, is GRANTED.
        synchronized (permissionMap.lock) {
            for (Map.Entry<String, EnumSettings> entry : permissionMap.entries.entrySet()) {
                EnumSettings settings = entry.getValue();
                if (Boolean.TRUE.equals(settings.getBoolean(type))
                        && settings.getValue(type, Permission.ASK) == Permission.GRANTED) {
                    sites.add(entry.getKey());
                }
            }
        }

        Map<CoinType, Set<String>> grouped = Collections.emptyMap();
        if (!sites.isEmpty()) {
            grouped = new HashMap<>();

            for (String site : sites) {
                // Empty keys are skipped; each remaining site is passed through N.MpCt7siL, and
                // that result is both the coin lookup key and the name listed.
                if (TextUtils.isEmpty(site)) continue;
                String siteName = N.MpCt7siL(site);
                CoinType coinType = networkRegistry.getCoinType(siteName);

                if (coinType == null) {
                    // Sites without a known coin type fall into the default group instead of being
                    // dropped.
                    coinType = AppGlobals.defaultCoinType;
                }

                if (grouped.containsKey(coinType)) {
                    Set<String> siteList = grouped.get(coinType);
                    Objects.requireNonNull(siteList);
                    siteList.add(siteName);
                } else {
                    Set<String> siteList = new HashSet<>();
                    siteList.add(siteName);
                    grouped.put(coinType, siteList);
                }
            }
        }

        // With no sites the result is the immutable Collections.emptyList(), not a fresh
        // ArrayList.
        List<String> items = Collections.emptyList();
        if (!grouped.isEmpty()) {
            items = new ArrayList<>();
            ArrayList<CoinType> keys = new ArrayList<>(grouped.keySet());
            keys.sort(new ItemComparator(0));

            for (CoinType key : keys) {
                Set<String> siteList = grouped.get(key);
                if (siteList == null || siteList.isEmpty()) continue;
                items.add("\u200b" + context.getString(key.getNameRes()));

                List<String> sorted = new ArrayList<>(siteList);
                Collections.sort(sorted);

                items.addAll(sorted);
            }
        }

        return items;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        RefreshSitesCallback callback = new RefreshSitesCallback(this);
        AppGlobals.PreferenceListener listener = new AppGlobals.PreferenceListener(callback);
        // The listener wraps a RefreshSitesCallback for this adapter and is stored right after
        // registering, so onDestroy can unregister the same object.
        networkRegistry.preferences.get()
                .registerOnSharedPreferenceChangeListener(listener);
        prefChangeListener = listener;

        EventBus.register(walletChangeListener);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Removing the observer first keeps further lifecycle callbacks from reaching this
        // adapter.
        owner.getLifecycle().removeObserver(this);

        EventBus.unregister(walletChangeListener);

        // The null check makes a second call, or a call before onCreate, skip the
        // preference unregister.
        if (prefChangeListener != null) {
            networkRegistry.preferences.get()
                    .unregisterOnSharedPreferenceChangeListener(prefChangeListener);
            prefChangeListener = null;
        }
    }

    public final void refreshSites() {
        // Rebuilds the whole grouped list from the permission store and replaces the items rather
        // than patching them; WalletChangeListener calls this on each SitesChangedEvent.
        replaceItems(buildGroupedSites(context, networkRegistry));
    }

    @Override
    public final void clearAll() {
        // Pending entries are dropped before the base clears its own state.
        pendingSites.clear();
        super.clearAll();
    }

    /**
     * buildGroupedSites already sorted the sites within each group, and a general sort here would
     * pull headings away from their sites.
     */
    @Override
    public final void sortList(ArrayList scratchGroupedItems) {
        // Keeps the grouped order of the items.
    }

    @Override
    public final void removeItems(ArrayList activeItems) {
        // activeItems.size() is read on every pass, so inserted entries extend the loop. Tracing
        // ["a"] with pendingSites {a=x}: x is inserted at index 0, giving ["x", "a"]; i moves to
        // 1, where "a" is no longer in the map, so the base receives both sites and the entry is
        // gone.
        for (int i = 0; i < activeItems.size(); ++i) {
            String site = (String) activeItems.get(i);
            // Re-insert the pending site mapped to this item.
            String web3SiteToDelete = pendingSites.remove(site);
            if (web3SiteToDelete != null) {
                activeItems.add(i, web3SiteToDelete);
            }
        }
        super.removeItems(activeItems);
    }

    @Override
    public final void removeSelected(ItemChangeList<String> changeList) {
        // Selected sites are no longer kept as pending.
        for (ValueHolder<String> valueHolder : changeList) {
            pendingSites.remove(valueHolder.value);
        }
        super.removeSelected(changeList);
    }

    @Override
    public final void onBindViewHolder(final SiteViewHolder holder, int position) {
        // A heading row shows its text without the marker and sets siteName to null, so the holder
        // carries no site; site rows go through the base binding.
        if (visibleItems.get(position).startsWith("\u200b")) {
            // The title of the group heading
            String siteName = visibleItems.get(position);
            // Drop the leading heading marker
            if (siteName.startsWith("\u200b")) {
                siteName = siteName.substring(1);
            }
            holder.titleView.setText(siteName);
            holder.siteName = null;
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (visibleItems.get(position).startsWith("\u200b")) {
            return R.layout.group_heading;
        }
        return R.layout.site_list_entry;
    }

    @Override
    public final SiteViewHolder createSiteViewHolder(int viewType, ViewGroup parent) {
        if (viewType == R.layout.group_heading) {
            View root = ViewInflater.inflate(parent, R.layout.group_heading, parent, false);
            if (root == null) {
                throw new NullPointerException("rootfusrodah");
            }
            StylingTextView view = (StylingTextView) root;
            // The heading layout is a single StylingTextView, passed as both root and content, so
            // the holder's two views are the same object.
            SiteEncryptionDisabledBinding binding = new SiteEncryptionDisabledBinding(view, view, 1);
            return new GroupHeadingHolder(binding);
        }
        return super.createSiteViewHolder(viewType, parent);
    }

    @Override
    public final SiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Forwards with the arguments in createSiteViewHolder's order, so rows created by
        // RecyclerView also get a GroupHeadingHolder for headings.
        return createSiteViewHolder(viewType, parent);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(groupDecoration);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(groupDecoration);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final Filter getFilter() {
        // One filter serves every call, so its queries run in order. It reads hiddenItems and
        // pendingSites at the moment it filters.
        return groupedFilter;
    }

    public static final class GroupHeadingHolder extends SiteViewHolder {
        public GroupHeadingHolder(SiteEncryptionDisabledBinding binding) {
            super((StylingTextView) binding.rootView,
                    (StylingTextView) binding.contentView);
        }
    }

    public final class GroupedSiteFilter extends SiteListAdapter.SiteFilter {
        @Override
        public final ArrayList filterItems(
                ArrayList sourceItems, CharSequence constraint) {
            // Headings are emitted lazily: one is held in lastGroupHeading and written only before
            // the first site of its group that passes. For example, source [H1, a.example,
            // b.example, H2, c.example] with constraint "b" yields [H1, b.example]; H2 is dropped
            // because c.example fails.
            ArrayList<String> items = new ArrayList<>();
            String lastGroupHeading = null;

            // Computed once per call from selectedItems plus the pendingSites values; any source
            // item found in it, heading or site, is skipped.
            Set<String> selectedSites = getSelectedItems();

            for (String site : (ArrayList<String>) sourceItems) {
                if (selectedSites.contains(site)) continue;

                if (site.startsWith("\u200b")) {
                    /*
                     * A group heading is added only before a site of its
                     * group that passes the filter.
                     */
                    lastGroupHeading = site;
                    continue;
                }

                // A null constraint lets every remaining site through; otherwise matching is a
                // case-sensitive substring test on the prettyUrl form.
                if (constraint != null) {
                    String siteForMatch = UrlUtils.prettyUrl(site);
                    // Ignore a trailing slash when matching.
                    if (siteForMatch.endsWith("/")) {
                        siteForMatch = siteForMatch.substring(
                                0, siteForMatch.length() - 1);
                    }
                    // If the constraint does not match the URL, then the URL
                    // does not survive the filter.
                    if (!siteForMatch.contains(constraint)) {
                        continue;
                    }
                }
                // The site survived the filter, so add it to the filter set.
                // If there is a group heading before this item, then add it first.
                if (lastGroupHeading != null) {
                    items.add(lastGroupHeading);
                    // Make sure we don't add the same group heading twice, if there
                    // are many sites after it.
                    lastGroupHeading = null;
                }
                // Finally, add the site.
                items.add(site);
            }

            return items;
        }

        @Override
        public final Set<String> getSelectedItems() {
            // A fresh union is built on each call, so callers can change it without touching
            // selectedItems or pendingSites.
            Set<String> selectedItems = new HashSet<>();
            selectedItems.addAll(Web3NetworkSiteAdapter.this.selectedItems);
            selectedItems.addAll(pendingSites.values());
            return selectedItems;
        }
    }

    public final class WalletChangeListener {
        @Subscribe
        public void onSitesChanged(SitesChangedEvent event) {
            refreshSites();
        }
    }

    public static final class GroupHeaderDecoration extends RecyclerView.ItemDecoration {
        /**
         * Reused for every child in onDraw instead of allocating a Rect per row.
         */
        public final Rect tmpRect = new Rect();
        public final Paint dividerPaint = new Paint();
        public final int topOffset;
        public final int dividerHeight;

        public GroupHeaderDecoration(Context context) {
            // A 16dp gap above each heading and a 1dp divider drawn inside it, both converted to
            // pixels once.
            topOffset = DisplayUtils.dpToPixels(16.0f, context.getResources());
            dividerHeight = DisplayUtils.dpToPixels(1f, context.getResources());
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                RecyclerView.State state) {
            // outRect may hold values from earlier use, so it starts empty and only headings get a
            // top offset.
            outRect.setEmpty();

            SiteListAdapter adapter = findSiteAdapter(parent.getAdapter());
            boolean atStartOfGroupHeading = false;
            if (adapter != null) {
                atStartOfGroupHeading = false;
                int position = parent.getChildAdapterPosition(view);
                // position > 0 skips the first row, so a heading at the very top gets no gap, and
                // it also skips RecyclerView.NO_POSITION (-1) for views not bound to an item.
                if (position > 0) {
                    String siteName = adapter.visibleItems.get(position);
                    atStartOfGroupHeading = siteName.startsWith("\u200b");
                }
            }
            if (atStartOfGroupHeading) {
                outRect.top = topOffset;
            }
        }

        @Override
        public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            Paint paint = dividerPaint;
            // The colour is read on every draw, so a theme change shows the next time the list is
            // drawn.
            paint.setColor(ThemeColors.getDividerColor(parent.getContext()));
            c.save();

            int dividerWidth = parent.getWidth();

            // Headings are detected the same way as in getItemOffsets, so the divider is drawn
            // only in gaps that were reserved.
            for (int i = 0, size = parent.getChildCount(); i < size; i++) {
                View view = parent.getChildAt(i);

                SiteListAdapter adapter = findSiteAdapter(parent.getAdapter());
                boolean atStartOfGroupHeading;
                if (adapter != null) {
                    atStartOfGroupHeading = false;
                    int position = parent.getChildAdapterPosition(view);
                    if (position > 0) {
                        String siteName = adapter.visibleItems.get(position);
                        atStartOfGroupHeading = siteName.startsWith("\u200b");
                    }
                } else {
                    atStartOfGroupHeading = false;
                }

                if (atStartOfGroupHeading) {
                    Rect bounds = tmpRect;
                    parent.getDecoratedBoundsWithMargins(view, bounds);
                    // The divider is centred in the gap above the heading and follows the row's
                    // translationY during animations; for example with topOffset 32px and
                    // dividerHeight 2px it spans bounds.top + 15 to bounds.top + 17.
                    final float top = bounds.top + view.getTranslationY()
                            + (topOffset - dividerHeight) / 2f;
                    final float bottom = top + dividerHeight;
                    c.drawRect(0, top, dividerWidth, bottom, dividerPaint);
                }
            }

            c.restore();
        }

        /**
         * Returns the adapter itself, or searches the children of a ConcatAdapter depth first and
         * returns the first match; any other adapter, including null, gives null.
         */
        public static Web3NetworkSiteAdapter findSiteAdapter(RecyclerView.Adapter<?> targetAdapter) {
            if (targetAdapter instanceof Web3NetworkSiteAdapter) {
                return (Web3NetworkSiteAdapter) targetAdapter;
            }

            if (targetAdapter instanceof androidx.recyclerview.widget.ConcatAdapter) {
                androidx.recyclerview.widget.ConcatAdapter mergedAdapter =
                        (androidx.recyclerview.widget.ConcatAdapter) targetAdapter;

                for (RecyclerView.Adapter<?> adapter : mergedAdapter.getAdapters()) {
                    Web3NetworkSiteAdapter siteAdapter = findSiteAdapter(adapter);
                    if (siteAdapter != null) {
                        return siteAdapter;
                    }
                }
            }

            return null;
        }
    }
}
