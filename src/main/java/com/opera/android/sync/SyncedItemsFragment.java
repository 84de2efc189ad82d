/*
 * Shows synced items of a type S as pages in a ViewPager with tabs, one RecyclerView per item,
 * each headed by a last-modified line. inflateContainer builds the pager. If sync is running it
 * shows content; otherwise it shows an animated in-progress screen plus the sync auth portal,
 * whose result comes back through onFragmentResult. The fragment stays a sync listener from
 * inflateContainer until onDestroyView, and onSyncReset rebuilds the content through
 * updateContent. Subclasses supply the items, page views, adapters, titles and dates.
 * ItemsPagerAdapter snapshots the items, and ItemObserver keeps each page's header current.
 */
package com.opera.android.sync;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.browser.operb.R;
import com.google.android.material.tabs.TabLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.EmptyListView;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.siteicons.URLColorTable;
import com.opera.android.utilities.MainThread;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import unnamed.AnimatableWrapperDrawable;
import unnamed.AppServices;
import unnamed.DialogPageListener;
import unnamed.DrawableUtils2;
import unnamed.HeaderTextDecoration;
import unnamed.LayoutDirectionUtil;
import unnamed.SyncAuthPortal;
import unnamed.ResumeTask;
import unnamed.StringUtils;
import unnamed.SyncPollerHost;
import unnamed.UrlUtils;

public abstract class SyncedItemsFragment<S> extends BaseBrowserFragment
        implements SyncStateManager.SyncListener, FragmentResultListener {

    public ViewGroup containerView;
    public LayoutInflater layoutInflater;

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public EmptyListView emptyView;

    /**
     * Set only when the auth portal returns a failing code; it makes the exit animation
     * zero-length.
     */
    public boolean authFailed;

    public SyncedItemsFragment() {
        super(R.string.synced_tabs_title, 0);
    }

    /**
     * Any variant value picks the speed-dial title and the synced_favorites menu; the no-argument
     * form uses the tabs title and menu argument 0.
     */
    public SyncedItemsFragment(int variant) {
        super(R.string.synced_speed_dials_title, R.menu.synced_favorites);
    }

    @Override
    public final void onDismissRequested(boolean byUser) {
        // A user dismissal first closes a fragment tagged "dialog" in the parent manager and stops
        // there, so this fragment stays open. It dismisses itself only when no such dialog exists
        // or the request is not from the user.
        if (byUser) {
            DialogFragment dialog = (DialogFragment) getParentFragmentManager().findFragmentByTag("dialog");
            if (dialog != null) {
                dialog.dismiss();
                return;
            }
        }

        dismissSelf();
    }

    @Override
    public final void onSyncStatusChanged(int status) {}

    @Override
    public final void inflateContainer(LayoutInflater inflater, ViewGroup container) {
        // Kept for later: subclasses inflate page views with layoutInflater, and empty views are
        // swapped in and out of containerView.
        layoutInflater = inflater;
        containerView = container;

        View view = inflater.inflate(R.layout.synced_items_fragment, container, false);

        viewPager = view.findViewById(R.id.synced_items_pager);
        // The adapter's count stays 0 until its first notifyDataSetChanged, so the pager starts
        // with no pages even when items exist.
        viewPager.setAdapter(new ItemsPagerAdapter());
        container.addView(view);

        viewPager.addOnPageChangeListener(new DialogPageListener(this));
        tabLayout = viewPager.findViewById(R.id.tab_layout);
        // Tabs stay hidden until updateContent finds items. Passing true lets the tabs refresh
        // their titles whenever the adapter reports changes.
        tabLayout.setVisibility(View.GONE);
        tabLayout.setupWithViewPager(viewPager, true);

        if (AppServices.getSync().isSyncing()) updateContent();
        else {
            if (emptyView != null) {
                containerView.removeView(emptyView);
                emptyView = null;
            }

            emptyView = createEmptyView();
            containerView.addView(emptyView);
            emptyView.setVisibility(View.VISIBLE);

            TextView emptyViewTitle = emptyView.findViewById(R.id.listview_empty_title);
            emptyViewTitle.setVisibility(View.VISIBLE);
            emptyViewTitle.setText(R.string.sync_in_progress);

            emptyView.setIconTint(null);
            Drawable icon =
                    DrawableUtils2.getDrawable(
                            emptyView.getContext(), R.drawable.ic_sync_in_progress_48dp);
            Objects.requireNonNull(icon);
            Drawable animalatedIcon = AnimatableWrapperDrawable.wrap(icon);
            StylingImageView emptyViewIcon = emptyView.findViewById(R.id.listview_empty_icon);
            emptyViewIcon.setImageDrawable(animalatedIcon);

            FragmentManager fm = getParentFragmentManager();
            SyncAuthPortal.show(fm, false, true);
            // Registered with this fragment as lifecycle owner, so the result is delivered while
            // the fragment is started. The key must equal the one onFragmentResult checks.
            fm.setFragmentResultListener("SyncAuthPortalFragment_request", this, this);
        }

        // Reached in both branches, so a later onSyncReset can replace the in-progress screen with
        // content.
        AppServices.getSync().addListener(this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement SyncPollerHost; otherwise the cast throws when the
        // fragment attaches.
        getLifecycle().addObserver(
                new SyncPoller(
                        ((SyncPollerHost) getActivity()).getPollScheduler(),
                        AppServices.getSync()));
    }

    @Override
    public final Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Leaving after a failed auth uses a zero-length animator, so the fragment disappears at
        // once. Every other transition returns null and gets the default animation.
        if (!enter && authFailed) {
            Animator dummyAnimator = ValueAnimator.ofInt(0);
            dummyAnimator.setDuration(0); // Instantly finish
            return dummyAnimator;
        }
        return null;
    }

    public abstract EmptyListView createEmptyView();

    /**
     * Must not return null, because updateContent and the adapter read its length directly.
     */
    public abstract S[] getItems();

    public abstract ItemObserver createPageView(ViewGroup container, S item);

    public abstract RecyclerView.Adapter createAdapter(S item);

    public abstract Date getItemDate(S item);

    public abstract String getItemTitle(S item);

    @Override
    public void onDestroyView() {
        // Unregistering first means no onSyncReset can reach updateContent after the views below
        // are cleared. Clearing the pager's adapter makes the pager destroy its pages, which runs
        // destroyItem and unregisters each ItemObserver.
        AppServices.getSync().removeListener(this);
        if (viewPager != null) viewPager.setAdapter(null);
        containerView = null;
        viewPager = null;
        tabLayout = null;
        super.onDestroyView();
    }

    @Override
    public final void onSyncReset() {
        updateContent();
    }

    /**
     * Needs the views from inflateContainer, so it is only valid between inflateContainer and
     * onDestroyView. getItems is called here and again inside the adapter's notifyDataSetChanged,
     * so a subclass may cache its result. An empty list gets a fresh empty view and hides the
     * pager and tabs. For example, with 3 items in a right-to-left layout the pager moves to index
     * 2.
     */
    public void updateContent() {
        S[] items = getItems();
        if (items.length <= 0) {
            if (emptyView != null) {
                containerView.removeView(emptyView);
                emptyView = null;
            }
            emptyView = createEmptyView();
            containerView.addView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        } else {
            if (emptyView != null) {
                containerView.removeView(emptyView);
                emptyView = null;
            }
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            ((ItemsPagerAdapter) viewPager.getAdapter()).notifyDataSetChanged();

            // In right-to-left layouts the first page is the last one
            if (LayoutDirectionUtil.isRtl(viewPager)) viewPager.setCurrentItem(items.length - 1);
        }
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        if ("SyncAuthPortalFragment_request".equals(requestKey)) {
            // Any result code other than -1 sets authFailed and posts a ResumeTask to the main
            // thread, so the task runs after this callback returns.
            if (result.getInt("result_code") != -1) {
                authFailed = true;

                MainThread.post(
                        new ResumeTask(this, 1));
            }
        }
    }

    /**
     * Links one page's root view, RecyclerView and item, and listens to that page's adapter; every
     * range callback is funnelled into onChanged. onChanged casts decoration 0 to
     * HeaderTextDecoration, which is the decoration instantiateItem adds.
     */
    public final class ItemObserver extends RecyclerView.AdapterDataObserver {
        public final ViewGroup container;
        public final RecyclerView recyclerView;
        public final S item;

        /**
         * The adapter this observer is registered on, kept so it can be unregistered before
         * another is attached; it is null after destroyItem.
         */
        public RecyclerView.Adapter adapter;

        public ItemObserver(ViewGroup container, RecyclerView recyclerView, S item) {
            this.container = container;
            this.recyclerView = recyclerView;
            this.item = item;
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onChanged() {
            HeaderTextDecoration dec =
                    (HeaderTextDecoration) recyclerView.getItemDecorationAt(0);
            dec.text = formatLastModified(SyncedItemsFragment.this, item);
            dec.textLayout = null;
            dec.recyclerView.invalidateItemDecorations();
        }
    }

    /**
     * items and count are a snapshot taken in notifyDataSetChanged, so getCount stays 0 until that
     * first call. viewsByItem lets a refresh reach pages that already exist. Items are hash keys,
     * so S needs consistent equals and hashCode.
     */
    public final class ItemsPagerAdapter extends PagerAdapter {
        public S[] items;
        public final HashMap<S, ItemObserver> viewsByItem = new HashMap<>();
        public int count = 0;

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            ItemObserver itemObserver = (ItemObserver) object;
            // Dropping the map entry stops a later notifyDataSetChanged from refreshing a page
            // that is gone. The RecyclerView then loses its adapter and layout manager, so the
            // removed page holds neither.
            viewsByItem.remove(itemObserver.item);
            container.removeView(itemObserver.container);
            // Release adapter
            RecyclerView.Adapter adapter = itemObserver.adapter;
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(itemObserver);
                itemObserver.adapter = null;
            }
            RecyclerView recyclerView = itemObserver.recyclerView;
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
        }

        @Override
        public final int getCount() {
            return count;
        }

        @Override
        public final int getItemPosition(Object objectp) {
            // -2 marks an item that is no longer present
            int index = -2;

            S item = ((ItemObserver) objectp).item;

            // Matches by equals against the latest snapshot, so a surviving page is kept and
            // moved. For example, when [A, B, C] becomes [B, C], B's page reports 0, and A's keeps
            // -2, so the pager destroys it.
            for (int i = 0; i < items.length; i++) {
                if (items[i].equals(item)) {
                    index = i;
                    break;
                }
            }

            return index;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            S item = items[position];
            return getItemTitle(item);
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            S item = items[position];
            // Each page is keyed by its ItemObserver: isViewFromObject compares the observer's
            // container with the view, and destroyItem and getItemPosition read the observer back.
            ItemObserver observer = createPageView(container, item);
            viewsByItem.put(item, observer);
            container.addView(observer.container);

            RecyclerView.Adapter adapter = createAdapter(item);
            RecyclerView recyclerView = observer.recyclerView;
            recyclerView.setAdapter(adapter);
            // This is the decoration that ItemObserver.onChanged and notifyDataSetChanged later
            // rewrite at index 0.
            recyclerView.addItemDecoration(
                    new HeaderTextDecoration(
                            recyclerView, formatLastModified(SyncedItemsFragment.this, item)));
            // Release adapter
            RecyclerView.Adapter oldAdapter = observer.adapter;
            // Unregistering any earlier adapter keeps the observer registered on one adapter at a
            // time.
            if (oldAdapter != null) oldAdapter.unregisterAdapterDataObserver(observer);
            observer.adapter = adapter;
            adapter.registerAdapterDataObserver(observer);

            return observer;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == ((ItemObserver) object).container;
        }

        @Override
        public final void notifyDataSetChanged() {
            items = getItems();
            count = items.length;

            // Only pages that are still alive get a new adapter here; other pages are built in
            // instantiateItem when the pager asks. super.notifyDataSetChanged runs last, after items
            // and count are updated.
            for (S item : items) {
                ItemObserver observer = viewsByItem.get(item);
                if (observer != null) {
                    RecyclerView.Adapter adapter = createAdapter(item);
                    RecyclerView recyclerView = observer.recyclerView;
                    // Layout is un-suppressed before the swap. swapAdapter with false keeps the
                    // current item views instead of removing and recycling them first, and
                    // requestLayout then lays out the new adapter's data.
                    recyclerView.suppressLayout(false);
                    recyclerView.swapAdapter(adapter, false);
                    recyclerView.requestLayout();
                    // Refreshed here directly because the observer only registers on the new
                    // adapter a few steps below.
                    HeaderTextDecoration dec =
                            (HeaderTextDecoration) recyclerView.getItemDecorationAt(0);
                    dec.text = formatLastModified(SyncedItemsFragment.this, item);
                    dec.textLayout = null;
                    dec.recyclerView.invalidateItemDecorations();
                    // Release adapter
                    RecyclerView.Adapter oldAdapter = observer.adapter;
                    if (oldAdapter != null) oldAdapter.unregisterAdapterDataObserver(observer);
                    observer.adapter = adapter;
                    adapter.registerAdapterDataObserver(observer);
                }
            }
            super.notifyDataSetChanged();
        }
    }

    /**
     * Static and untyped so that ItemObserver and the adapter can call it. The fragment must be
     * attached, since its context supplies the resources.
     */
    public static String formatLastModified(SyncedItemsFragment fragment, Object item) {
        Resources resources = fragment.getContext().getResources();
        return resources.getString(
                R.string.synced_items_last_modified,
                StringUtils.formatDate(fragment.getItemDate(item)));
    }

    public static final class SectionHeader {
        @ColorInt public int color;
        public String letter;
        public int type;

        /**
         * Takes the host of title, then checks the first two STRIPPABLE_PREFIXES in order. The
         * first prefix that matches ends the loop, and its removal is kept only if the remainder
         * still contains a dot, so a prefix followed by a single label keeps the prefix. letter is
         * the upper-cased first character of the resulting label, or "-" when it is empty. color
         * is looked up from the full title.
         */
        public final void bindTitle(@NonNull String title) {
            String domainLabel = StringUtils.getHost(title);
            String[] prefixes = UrlUtils.STRIPPABLE_PREFIXES;
            for (int i = 0; i < 2; i++) {
                String prefix = prefixes[i];
                if (!domainLabel.startsWith(prefix)) {
                    continue;
                }
                String stripped = domainLabel.substring(prefix.length());
                if (stripped.contains(".")) {
                    domainLabel = stripped;
                }
                break;
            }
            color = URLColorTable.lookupColor(title);
            type = -1;

            letter = TextUtils.isEmpty(domainLabel) ? "-" : domainLabel.substring(0, 1).toUpperCase(Locale.getDefault());
        }
    }
}
