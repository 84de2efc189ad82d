/*
 * Feeds a RecyclerView with downloads split into an in-progress section and a completed section,
 * each headed by a header row. `items` holds every download handed in, while `rows` is a
 * SortedList holding only the entries that pass the type filter plus any header entries. The
 * observer callbacks, the undo-bar hooks and `reload` all pass through
 * `addDownloads`/`removeDownload`, which keep the `GroupState` counts in step so that
 * `onEntryAdded`/`onEntryRemoved` can insert or drop headers. Player events make every visible
 * download row rebind. `host` must be set before any observer event arrives, because the undo-bar
 * check reads `host.undoBar`.
 */
package com.opera.android.downloads;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.browser.operb.R;
import com.opera.android.media.MediaSession2;
import com.opera.android.media.PlayerEventListener;
import com.opera.android.theme.TooltipHelper;
import com.opera.android.undo.UndoBar;
import com.opera.api.Callback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ConcatUtil;
import unnamed.DownloadSort;
import unnamed.SelectionController;
import unnamed.ItemChangeList;
import unnamed.MathUtils;
import unnamed.SectionTitleDecoration;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import unnamed.ValueHolder;
import unnamed.ViewInflater;

public final class DownloadsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements UndoBar.Delegate<DownloadItem2> {

    /**
     * Every callback first drops events for invalid items and for items the undo bar holds, so a
     * pending undo is not overwritten by live updates.
     */
    public final DownloadObserver listener = new DownloadObserver() {
        @Override
        public void onDownloadDeleted(DownloadItem2 item) {
            onDownloadRemoved(item);
        }

        @Override
        public void onDownloadAdded(DownloadItem2 item) {
            if (isNotInUndoBar(DownloadsAdapter.this, item)) addDownloads(Collections.singletonList(item));
        }

        @Override
        public void onDownloadRemoved(DownloadItem2 item) {
            if (isNotInUndoBar(DownloadsAdapter.this, item)) removeDownload(item);
        }

        @Override
        public void onDownloadRestored(DownloadItem2 item) {
            if (isNotInUndoBar(DownloadsAdapter.this, item)) addDownloads(Collections.singletonList(item));
        }

        @Override
        public void onDownloadUpdated(DownloadItem2 item) {
            // SortedList.updateItemAt re-sorts the entry. When the completed flag flips, the entry
            // moves between groups, so the old group's count is decremented and the new one's
            // incremented. Example: the last in-progress download finishes, the active count drops
            // to 0 and both headers go, then the completed count rises.
            if (isNotInUndoBar(DownloadsAdapter.this, item)) {
                int downloadPosition = getDownloadPosition(item.id);
                if (downloadPosition == -1) return;
                Entry old = rows.get(downloadPosition);
                Entry entry = new Entry(item);
                rows.updateItemAt(downloadPosition, entry);
                if (old.completed != entry.completed) {
                    onEntryRemoved(old);
                    onEntryAdded(entry);
                }
            }
        }
    };

    public final MediaSession2.PlaybackContext mediaFactory;
    public final SelectionController downloadsSource;
    public final ArrayList<DownloadItem2> items = new ArrayList<>();
    /**
     * Header entries, one per group, with counts of the download entries currently in that group.
     */
    public final GroupState activeGroup = new GroupState(new Entry(Entry.ID_IN_PROGRESS, false));
    public final GroupState completedGroup = new GroupState(new Entry(Entry.ID_COMPLETED, true));

    public DownloadsClickHandler host;
    public SortedList<Entry> rows;
    public DownloadSort sorter;
    public DownloadUtils.FileType filterType;
    public Callback<Set<DownloadUtils.FileType>> typesCallback;
    public DownloadsFragment.SpeedState headerState;
    /**
     * Weak, so the adapter does not keep a recycled in-progress header holder alive.
     */
    public WeakReference<SpeedViewHolder> headerHolder;
    public RecyclerView recyclerView;
    /**
     * All four player events do the same thing: rebind the visible download rows so any playback
     * state they show is redrawn.
     */
    public final PlayerEventListener playbackObserver = new PlayerEventListener(
            new Player.Listener() {
                @Override
                public void onPositionDiscontinuity(int reason) {
                    refreshPlayingItems(DownloadsAdapter.this);
                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                    refreshPlayingItems(DownloadsAdapter.this);
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    refreshPlayingItems(DownloadsAdapter.this);
                }
            }) {
        @Override
        public void onPlayerChanged(Player newPlayer) {
            refreshPlayingItems(DownloadsAdapter.this);
        }
    };

    public DownloadsAdapter(SelectionController downloadsSource, MediaSession2.PlaybackContext mediaFactory) {
        this.downloadsSource = downloadsSource;
        this.mediaFactory = mediaFactory;
        // Stable ids come from `Entry.id`. Headers use -1 and -2, so these stay distinct from
        // downloads as long as download ids are non-negative.
        setHasStableIds(true);
        // Until `reload` supplies a sorter, rows are ordered by name.
        rows = new SortedList<>(Entry.class, new EntryDiffCallback(this, DownloadSort.NAME));
    }

    /**
     * Returns false for invalid items too, so callers ignore them as well as undo-bar items.
     */
    public static boolean isNotInUndoBar(DownloadsAdapter adapter, DownloadItem2 item) {
        if (!item.isValid()) return false;
        return !adapter.host.undoBar.contains(item);
    }

    public static void refreshPlayingItems(DownloadsAdapter adapter) {
        if (adapter.recyclerView == null) return;
        // Only attached children are touched, and only download rows (view type 0), because header
        // rows do not depend on playback.
        for (int i = 0; i < adapter.recyclerView.getChildCount(); i++) {
            RecyclerView recyclerView = adapter.recyclerView;
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder != null && holder.getItemViewType() == 0) {
                adapter.notifyItemChanged(holder.getAdapterPosition());
            }
        }
    }

    /**
     * Every item goes into `items`, even ones the filter rejects, so `collectContentTypes` still
     * reports every type and `setFilter` can rebuild from the full list. `onEntryAdded` runs
     * before `rows.addAll`, so headers are inserted ahead of the batch.
     */
    public void addDownloads(List<DownloadItem2> items) {
        ArrayList<Entry> entries = new ArrayList<>(items.size());
        for (DownloadItem2 item : items) {
            if (filterType == null || matchesFilter(filterType, item)) {
                Entry entry = new Entry(item);
                entries.add(entry);
                onEntryAdded(entry);
            }
        }
        this.items.addAll(items);
        rows.addAll(entries);
        if (typesCallback != null) typesCallback.onResult2(collectContentTypes());
    }

    /**
     * HTML is folded into DOCUMENT here and in `collectContentTypes`, so a DOCUMENT filter also
     * matches HTML downloads.
     */
    private boolean matchesFilter(DownloadUtils.FileType filterType, DownloadItem2 item) {
        DownloadUtils.FileType t = DownloadUtils.typeOf(item);
        if (t == DownloadUtils.FileType.HTML) t = DownloadUtils.FileType.DOCUMENT;
        return filterType == t;
    }

    public HashSet<DownloadUtils.FileType> collectContentTypes() {
        HashSet<DownloadUtils.FileType> set = new HashSet<>();
        for (DownloadItem2 item : items) {
            DownloadUtils.FileType t = DownloadUtils.typeOf(item);
            if (t == DownloadUtils.FileType.HTML) t = DownloadUtils.FileType.DOCUMENT;
            set.add(t);
        }
        return set;
    }

    /**
     * Linear scan over rows, headers included. Returns -1 when the download was filtered out or is
     * absent.
     */
    private int getDownloadPosition(long id) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).id == id) return i;
        }
        return -1;
    }

    public DownloadItem2 findDownload(long id) {
        for (DownloadItem2 item : items) {
            if (item.id == id) return item;
        }
        return null;
    }

    /**
     * With no sorter yet, only the field changes. The filter takes effect at the next `reload`.
     * The copy is needed because `reload` clears `items`.
     */
    public void setFilter(DownloadUtils.FileType type) {
        filterType = type;
        if (sorter == null) return;
        reload(new ArrayList<>(items), sorter);
    }

    public void removeDownload(DownloadItem2 item) {
        // Items never added are ignored. A filtered-out item leaves `items` but has no row and was
        // never counted, so no group count changes.
        if (!items.remove(item)) return;

        int position = getDownloadPosition(item.id);
        if (position == -1) return;
        Entry entry = rows.get(position);
        rows.removeItemAt(position);
        onEntryRemoved(entry);
    }

    @Override
    public ItemChangeList<DownloadItem2> removeItems(List<DownloadItem2> undoItems) {
        ArrayList<ValueHolder<DownloadItem2>> undoData = new ArrayList<>(undoItems.size());
        for (DownloadItem2 download : undoItems) {
            removeDownload(download);
            undoData.add(new ValueHolder<>(download, 0));
        }
        if (typesCallback != null) typesCallback.onResult2(collectContentTypes());
        return new ItemChangeList<>(undoData, Collections.emptyList());
    }

    @Override
    public void setUndoObserver(UndoBar.ChangeObserver observer) {
        /* Do nothing */
    }

    public void reload(ArrayList<DownloadItem2> items, DownloadSort sorter) {
        // Counts are reset first, so `addDownloads` rebuilds the headers from zero. A fresh
        // SortedList is needed because the callback holds the sort order fixed at construction.
        activeGroup.count = completedGroup.count = 0;
        rows.remove(activeGroup.entry);
        rows.remove(completedGroup.entry);
        this.items.clear();
        rows.clear();
        rows = new SortedList<>(Entry.class, new EntryDiffCallback(this, sorter));
        this.sorter = sorter;
        addDownloads(items);
    }

    /**
     * Counts grow even while a filter is set, but headers are added only without a filter. The
     * completed header is added only while the in-progress group is non-empty. Example: the first
     * completed entry arrives with no in-progress entries, so no header appears until an
     * in-progress entry arrives and adds both headers.
     */
    public void onEntryAdded(Entry entry) {
        GroupState group = entry.completed ? completedGroup : activeGroup;
        if (++group.count == 1 && filterType == null) {
            if (group == activeGroup) {
                rows.add(activeGroup.entry);
                // Scrolls to the top so the newly created in-progress section is visible.
                if (recyclerView != null) recyclerView.scrollToPosition(0);
                if (completedGroup.count > 0) rows.add(completedGroup.entry);
            } else if (activeGroup.count > 0) {
                rows.add(completedGroup.entry);
            }
        }
    }

    public void onEntryRemoved(Entry entry) {
        GroupState group = entry.completed ? completedGroup : activeGroup;
        // Emptying the in-progress group also drops the completed header, which matches the rule
        // that it is shown only alongside in-progress entries. SortedList.remove returns false for
        // a header that is not present, such as under a filter.
        if (--group.count == 0) {
            rows.remove(group.entry);
            if (group == activeGroup) rows.remove(completedGroup.entry);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).viewType;
    }

    @Override
    public long getItemId(int position) {
        return rows.get(position).id;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.addItemDecoration(new SectionTitleDecoration(recyclerView.getContext()));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is a header, as set by the header `Entry` constructor. Anything else is a
        // download row.
        if (viewType == 1) {
            return new SpeedViewHolder(ViewInflater.inflate(parent, R.layout.list_section_header, parent, false));
        } else {
            return new DownloadViewHolder(ViewInflater.inflate(parent, R.layout.download_item, parent, false),
                    host, downloadsSource, mediaFactory);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        Entry e = rows.get(position);
        if (e.viewType == 0) {
            final DownloadViewHolder holder = (DownloadViewHolder) h;
            DownloadItem2 download = e.download;
            holder.download = download;
            if (holder.progressAnimator != null) {
                holder.progressAnimator.syncAnimation();
            }
            // The holder's listener is attached to the download on every bind.
            download.listeners.add(holder.listener);
            holder.itemView.setTag(download);
            holder.actionButton.setTag(download);
            holder.menuButton.setTag(download);
            holder.filenameView.setText(download.getFileName());
            int iconStatus = ConcatUtil.statusCode(download.state);
            // Status 0 shows pause, 1 shows download and 2 shows refresh. Any other status sets
            // resource 0. The tooltip below follows the same mapping.
            holder.actionButton.setImageResource(iconStatus != 0
                    ? iconStatus != 1 ? iconStatus != 2 ? 0 : R.drawable.ic_material_refresh : R.drawable.ic_material_download
                    : R.drawable.ic_material_pause);
            int tooltipStatus = ConcatUtil.statusCode(download.state);
            TooltipHelper.setContentDescriptionAndTooltip(holder.actionButton,
                    tooltipStatus != 0 ? tooltipStatus != 1 ? tooltipStatus != 2 ? 0 : R.string.try_again_button : R.string.download_start_tooltip
                    : R.string.download_pause_tooltip, 0);
            holder.actionState.mode = download.state;
            holder.actionState.updateVisibility();
            holder.bind(download);
            holder.attach();
        } else if (e.id == Entry.ID_IN_PROGRESS) {
            SpeedViewHolder sh = (SpeedViewHolder) h;
            DownloadsFragment.SpeedState speedState = headerState;
            sh.sectionTitle.setText(R.string.downloads_group_in_progress);
            sh.bindSpeed(speedState);
            // Remembers the latest in-progress header holder. Only this header shows
            // `headerState`. The completed header binds a null speed state.
            headerHolder = new WeakReference<>(sh);
        } else if (e.id == Entry.ID_COMPLETED) {
            SpeedViewHolder sh = (SpeedViewHolder) h;
            sh.sectionTitle.setText(R.string.downloads_group_completed);
            sh.bindSpeed(null);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only download rows have per-item bindings to release.
        if (holder.getItemViewType() == 0) {
            ((DownloadViewHolder) holder).unbind();
        }
    }

    @Override
    public void restoreItems(ItemChangeList<DownloadItem2> changeList) {
        // Re-adds through `addDownloads`, so the current filter and the group headers apply to
        // restored items.
        for (ValueHolder<DownloadItem2> holder : changeList) {
            addDownloads(Collections.singletonList(holder.value));
        }
    }

    public static final class EntryDiffCallback extends SortedListAdapterCallback {

        public final DownloadSort sort;

        public EntryDiffCallback(RecyclerView.Adapter<?> adapter, DownloadSort sort) {
            super(adapter);
            this.sort = sort;
        }

        @Override
        public boolean areItemsTheSame(Object o1, Object o2) {
            return ((Entry) o1).id == ((Entry) o2).id;
        }

        @Override
        public boolean areContentsTheSame(Object o1, Object o2) {
            // Always false, so every `updateItemAt` sends a change notification and the row
            // rebinds.
            return false;
        }

        @Override
        public int compare(Object o1, Object o2) {
            Entry e1 = (Entry) o1, e2 = (Entry) o2;
            // In-progress entries come before completed ones.
            if (e1.completed != e2.completed) return e1.completed ? 1 : -1;
            // Headers have negative ids and are ordered by id.
            if (e1.id < 0 || e2.id < 0) return MathUtils.compareLongs(e1.id, e2.id);
            return sort.comparator.compare(e1.download, e2.download);
        }
    }

    public static final class GroupState {
        public final Entry entry;
        /**
         * Number of download entries in the group, including ones hidden by a filter. It drives
         * when headers appear.
         */
        public int count;

        public GroupState(Entry entry) {
            this.entry = entry;
        }
    }

    public static final class Entry {
        static final long ID_IN_PROGRESS = -1;
        static final long ID_COMPLETED = -2;

        public final long id;
        public final int viewType; // 0 - download; 1 - header
        public final boolean completed;
        public final DownloadItem2 download;

        public Entry(long id, boolean completed) {
            this.id = id;
            this.viewType = 1;
            this.completed = completed;
            download = null;
        }

        public Entry(DownloadItem2 download) {
            this.id = download.id;
            this.viewType = 0;
            this.completed = download.isComplete();
            this.download = download;
        }
    }
}
