/*
 * Feeds a RecyclerView with browsing history as one flat list of date headers, host groups and
 * single visits. HistoryResultCallback turns each native result into `sections`, one list per day
 * holding a header and then its entries, and starts a HistoryRefreshTask whose completion calls
 * rebuildItems. rebuildItems flattens `sections` into `items`, drops hidden ids, folds visits to
 * the same host within one day into a HistoryGroupItem and puts the children of expanded groups
 * right after them. Every RecyclerView callback reads `items` by position, so any change to it
 * must be followed by notifyDataSetChanged, as rebuildItems does.
 */
package com.opera.android.history;

import J.N;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.undo.UndoBar;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.ActivityWrapper;
import unnamed.ConcatUtil;
import androidx.fragment.app.FragmentActivity;
import unnamed.NewsFeedUtils;
import unnamed.SectionTitleDecoration;
import unnamed.SelectionController;
import unnamed.SelectionModel;
import unnamed.DeepLinkRouter;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HistoryItemHost {
    /**
     * Static, so one slot is shared by every adapter; HistoryResultCallback replaces it on each
     * result before executing it.
     */
    public static AsyncTask<List<HistoryEntryItem>, Void, Void> pendingTask;
    /**
     * Rows the RecyclerView shows, rebuilt from `sections` by rebuildItems.
     */
    public final ArrayList<HistoryListItem> items = new ArrayList<>();
    /**
     * Ids hidden from the list: deleteItems adds to it and rebuildItems skips any item whose id it
     * holds.
     */
    public final HashSet selectedIds = new HashSet();
    public final SelectionController selectionManager;
    public final Context context;
    public final String todayLabel;
    public final String yesterdayLabel;
    public final UndoBar<Long> undoBar;
    public final HistoryManager manager;
    /**
     * Maps each entry id to its HistoryEntryItem; HistoryResultCallback fills it.
     */
    public final HashMap itemsById = new HashMap();
    /**
     * One list per day, each starting with a HistoryDateHeaderItem and followed by that day's
     * entries; HistoryResultCallback reuses and trims these lists across results.
     */
    public final ArrayList sections = new ArrayList();
    /**
     * Holds Long group ids; a group rebuilt with one of these ids starts expanded.
     */
    public final HashSet expandedGroups = new HashSet();
    /**
     * Date format of the default locale, used for section labels older than yesterday.
     */
    public static final DateFormat dateFormat = DateFormat.getDateInstance();
    public DateFormat timeFormat;

    /**
     * A null group key means the item is never merged into a group; reset clears state left by the
     * previous rebuild.
     */
    public abstract static class HistoryListItem {
        public String getGroupKey() {
            return null;
        }

        public abstract long getId();

        /**
         * Values are 1 for a date header, 2 for a group and 3 for an entry.
         */
        public abstract int getViewType();

        public void reset() {
        }
    }

    /**
     * Inner class, so each instance is bound to an adapter; HistoryResultCallback creates them
     * with historyAdapter.new.
     */
    public final class HistoryEntryItem extends HistoryListItem {
        public final long id;
        public final String title;
        public final String url;
        public final long visitTime;
        public final EditableUrlProvider editableUrl;
        public final ActivityWrapper hostSupplier;
        /**
         * Set by HistoryGroupItem.add and cleared by reset at each rebuild;
         * HistoryTimelineDecoration reads it to find the row's group.
         */
        public HistoryGroupItem group;

        public HistoryEntryItem(long id, long visitTime, String title, String url) {
            this.id = id;
            this.visitTime = visitTime;
            this.title = title;
            this.url = url;
            this.editableUrl = new EditableUrlProvider(url);
            // Supplies the host of the URL, which getGroupKey uses as the key for grouping.
            this.hostSupplier = new ActivityWrapper() {
                @Override
                public final Object create() {
                    return BrowserUtils.getHostString(HistoryEntryItem.this.url);
                }
            };
        }

        @Override
        public final String getGroupKey() {
            return (String) this.hostSupplier.get();
        }

        @Override
        public final int getViewType() {
            return 3;
        }

        @Override
        public final long getId() {
            return this.id;
        }

        @Override
        public final void reset() {
            this.group = null;
        }
    }

    public static final class HistoryDateHeaderItem extends HistoryListItem {
        public final String label;

        public HistoryDateHeaderItem(String label) {
            this.label = label;
        }

        @Override
        public final int getViewType() {
            return 1;
        }

        @Override
        public final long getId() {
            // Offset keeps header ids apart from native entry ids.
            return ((long) this.label.hashCode()) + 4611686018427387904L;
        }
    }

    public static final class HistoryGroupItem extends HistoryListItem {
        public final ArrayList<HistoryListItem> children;
        public boolean expanded;
        public final String key;
        public final int position;
        /**
         * Despite the names, add stores the latest visit time in minTime and the earliest in
         * maxTime; the sentinels make the first child set both.
         */
        public long minTime = Long.MIN_VALUE;
        public long maxTime = Long.MAX_VALUE;

        public HistoryGroupItem(String key, int position) {
            this.children = new ArrayList<>();
            this.key = key;
            this.position = position;
        }

        @Override
        public final void reset() {
            if (this.expanded) {
                this.expanded = false;
            }
        }

        @Override
        public final String getGroupKey() {
            return this.key;
        }

        @Override
        public final int getViewType() {
            return 2;
        }

        @Override
        public final long getId() {
            // position is the section index, so the same host on two days gives two ids;
            // expandedGroups is keyed by this value.
            return this.key.hashCode() * 31 + this.position + 4611686018427387904L;
        }

        public final void add(HistoryListItem historyListItem) {
            // Only entries can be added; any other item throws ClassCastException on this cast.
            HistoryEntryItem historyEntryItem = (HistoryEntryItem) historyListItem;
            long minTime = this.minTime;
            long visitTime = historyEntryItem.visitTime;
            if (visitTime > minTime) {
                this.minTime = visitTime;
            }
            if (visitTime < this.maxTime) {
                this.maxTime = visitTime;
            }
            historyEntryItem.group = this;
            this.children.add(historyListItem);
        }

        public final int getChildCount() {
            return this.children.size();
        }
    }

    public HistoryAdapter(FragmentActivity confirmDialogHost, HistoryManager historyManager, SelectionController selectionController, UndoBar undoBar) {
        this.context = confirmDialogHost;
        this.selectionManager = selectionController;
        this.undoBar = undoBar;
        // Labels for the first two sections, chosen by HistoryResultCallback when the day offset
        // is 0 or 1.
        this.todayLabel = confirmDialogHost.getResources().getString(R.string.history_today_heading);
        this.yesterdayLabel = confirmDialogHost.getResources().getString(R.string.history_yesterday_heading);
        this.timeFormat = android.text.format.DateFormat.getTimeFormat(confirmDialogHost);
        this.manager = historyManager;
        // The callback wraps this adapter; its onResult fills `sections` and schedules the
        // rebuild.
        N.MvugT_yT(this.manager.nativePointer, new HistoryResultCallback(this));
    }

    @Override
    public final void showContextMenu(View anchor, HistoryEntryItem entry) {
        // A new listener is built for every menu, bound to this entry and adapter.
        new HistoryItemMenuListener(entry, this).showMenuIfHidden(anchor);
    }

    /**
     * The ids are hidden rather than removed: they join selectedIds, the undo bar gets their count
     * and a copy, and rebuildItems drops their rows; each one still selected is then deselected
     * and reported to the selection model.
     */
    public final void deleteItems(Collection<Long> collection) {
        this.selectedIds.addAll(collection);
        this.undoBar.show(collection.size(), new ArrayList(collection));
        rebuildItems();
        for (Long l : collection) {
            SelectionModel state = this.selectionManager.state;
            long longValue = l;
            if (state.selectedIds.remove(longValue)) {
                state.notifySelectionChanged(longValue, false);
            }
        }
    }

    /**
     * The first entry creates a new-tab request with the private flag and mode NO, and each later
     * entry is added to that same request; items that are not entries are skipped, and nothing is
     * posted when the list has no entries.
     */
    public static void openInTabs(List<? extends HistoryListItem> list, boolean isPrivate) {
        BrowserNavigator.NavigationRequest navigationRequest = null;
        for (HistoryListItem historyListItem : list) {
            if (historyListItem instanceof HistoryEntryItem) {
                if (navigationRequest == null) {
                    navigationRequest = BrowserNavigator.createRequest(((HistoryEntryItem) historyListItem).url, DeepLinkRouter.History, true);
                    navigationRequest.setNewTab(true);
                    navigationRequest.setPrivate(isPrivate);
                    navigationRequest.mode = BrowserNavigator.NavigationMode.NO;
                } else {
                    navigationRequest.addUrl(((HistoryEntryItem) historyListItem).url, true);
                }
            }
        }
        if (navigationRequest != null) {
            NewsFeedUtils.postNewTask(navigationRequest);
        }
    }

    public final void rebuildItems() {
        // Per section, maps a group key to the first item seen with it, or to the group that
        // replaced that item.
        HashMap hashMap = new HashMap();
        this.items.clear();
        for (int i = 0; i < this.sections.size(); i++) {
            List<HistoryListItem> list = (List<HistoryListItem>) this.sections.get(i);
            hashMap.clear();
            boolean hasEntries = false;
            for (HistoryListItem historyListItem : list) {
                // Hidden ids, including deleted entries, get no row at all.
                if (this.selectedIds.contains(historyListItem.getId())) {
                    continue;
                }
                // Clears each entry's old group link so a group built in an earlier rebuild does
                // not stay attached.
                historyListItem.reset();
                String groupKey = historyListItem.getGroupKey();
                if (groupKey == null) {
                    this.items.add(historyListItem);
                    continue;
                }
                // For a section [header, a/1, b, a/2, a/3] this gives [header, group(a: a/1, a/2,
                // a/3), b]: a/1 is added alone, a/2 turns it into a group, a/3 joins that group.
                HistoryListItem historyListItem2 = (HistoryListItem) hashMap.get(groupKey);
                if (historyListItem2 == null) {
                    this.items.add(historyListItem);
                    hashMap.put(groupKey, historyListItem);
                } else if (historyListItem2 instanceof HistoryGroupItem) {
                    ((HistoryGroupItem) historyListItem2).add(historyListItem);
                } else {
                    // Built with section index i, so its id and expanded state stay the same
                    // across rebuilds of the same day.
                    HistoryGroupItem historyGroupItem = new HistoryGroupItem(historyListItem.getGroupKey(), i);
                    historyGroupItem.add(historyListItem2);
                    historyGroupItem.add(historyListItem);
                    hashMap.put(groupKey, historyGroupItem);
                    if (this.expandedGroups.contains(Long.valueOf(historyGroupItem.getId()))) {
                        historyGroupItem.expanded = true;
                    }
                    ArrayList<HistoryListItem> arrayList = this.items;
                    // The group takes the row of the first entry with this key, keeping the newest
                    // visit's place in the list.
                    arrayList.set(arrayList.indexOf(historyListItem2), historyGroupItem);
                }
                hasEntries = true;
            }
            // A section whose entries were all deleted loses its date header too.
            if (!hasEntries) {
                ArrayList<HistoryListItem> arrayList2 = this.items;
                arrayList2.remove(arrayList2.size() - 1);
            }
        }
        for (int i = 0; i < this.items.size(); i++) {
            HistoryListItem historyListItem3 = this.items.get(i);
            if (historyListItem3 instanceof HistoryGroupItem) {
                HistoryGroupItem historyGroupItem2 = (HistoryGroupItem) historyListItem3;
                if (historyGroupItem2.expanded) {
                    // Children go right after their expanded group, and i skips past them so they
                    // are not scanned.
                    this.items.addAll(i + 1, historyGroupItem2.children);
                    i += historyGroupItem2.getChildCount();
                }
            }
        }
        notifyDataSetChanged();
        // When every row is gone, selection mode is left because nothing remains to select.
        if (getItemCount() == 0) {
            SelectionController selectionController = this.selectionManager;
            if (selectionController.inSelectionMode) {
                selectionController.exitSelectionMode();
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return this.items.get(position).getId();
    }

    @Override
    public final int getItemViewType(int position) {
        // ConcatUtil.toIndex maps the item's type to the index onCreateViewHolder reads: 0 for a
        // section header, 1 for a group, anything else for an entry.
        return ConcatUtil.toIndex(this.items.get(position).getViewType());
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Both decorations are added each time the adapter is attached to a RecyclerView.
        recyclerView.addItemDecoration(new SectionTitleDecoration(recyclerView.getContext()));
        recyclerView.addItemDecoration(new HistoryTimelineDecoration(recyclerView.getContext()));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((HistoryBaseViewHolder) viewHolder).bind(this.items.get(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        SelectionController selectionController = this.selectionManager;
        if (i == 0) {
            return new HistorySectionViewHolder(from.inflate(R.layout.list_section_header, viewGroup, false), selectionController);
        }
        if (i == 1) {
            return new HistoryGroupViewHolder(from.inflate(R.layout.history_group_item, viewGroup, false), selectionController, this);
        }
        return new HistoryItemViewHolder(from.inflate(R.layout.history_content_item, viewGroup, false), selectionController, this);
    }

    /**
     * Each recycled holder is unbound, matching the bind done in onBindViewHolder.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ((HistoryBaseViewHolder) viewHolder).unbind();
    }
}
