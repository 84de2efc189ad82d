/*
 * Backs a RecyclerView list of offline pages. Loaded pages enter through setPages, which records
 * each page in itemsById, keeps the manual id order (orderedIds) in step and fills a SortedList.
 * That list's OfflineSortCallback orders rows by title, sort value, size or manual position and
 * pushes the changes to the adapter. Item events from the page source reload one page and go
 * through updatePage. Undo removal hides rows from the SortedList but keeps them in itemsById, and
 * committing deletes them through the source. Each change to the manual order, drag moves in
 * PageViewHolder.moveTo included, is saved through the listener.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.siteicons.URLColorTable;
import com.opera.android.undo.UndoBar;
import com.opera.android.widget.SelectableRelativeLayout;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Serves both sides of the undo bar: removeItems hides rows, restoreItems brings them back and
 * onItemsDeleted commits the removal.
 */
public final class OfflinePageListAdapter extends RecyclerView.Adapter implements ItemEventSource.ItemListener, UndoBar.Callback<BrowsableItem>, UndoBar.Delegate<BrowsableItem> {

    public final androidx.recyclerview.widget.SortedList<SortEntry> sortedItems;
    public final SelectionController pageContext;
    public final PageListListener listener;
    public final SelectionModel selection;
    public final OfflineSortCallback sortCallback;
    /**
     * Every page the adapter knows, keyed by id. Rows hidden for undo stay here until
     * onItemsDeleted, which is what lets restoreItems find them again.
     */
    public final HashMap<Long, SortEntry> itemsById = new HashMap<>();
    /**
     * The manual order of ids, using the caller's list in place. Each SortEntry.position is an
     * index into it, and it is saved through the listener after changes.
     */
    public final List<Long> orderedIds;
    public DataSetObserver observer;
    public final SelectionPolicy selectionHandler;
    public final ItemEventSource pageSource;

    /**
     * sortCallback must exist before the SortedList it drives. setHasStableIds is called here
     * because RecyclerView rejects it once observers are registered.
     */
    public OfflinePageListAdapter(ItemEventSource itemEventSource, SelectionController pageContext, PageListListener listener, SelectionPolicy selectionHandler, int sortOrder, ArrayList itemIds) {
        this.pageSource = itemEventSource;
        this.pageContext = pageContext;
        this.listener = listener;
        this.selectionHandler = selectionHandler;
        this.selection = pageContext.selection;
        OfflinePageListAdapter.OfflineSortCallback sortCallback = new OfflinePageListAdapter.OfflineSortCallback(this, sortOrder);
        this.sortCallback = sortCallback;
        this.sortedItems = new androidx.recyclerview.widget.SortedList<SortEntry>(SortEntry.class, sortCallback);
        this.orderedIds = itemIds;
        this.setHasStableIds(true);
    }

    /**
     * Ids not in itemsById are skipped, so unknown or repeated ids are never passed to the
     * page source.
     */
    @Override
    public final void onItemsDeleted(ArrayList<BrowsableItem> itemIds) {
		HashSet removedIds = new HashSet(itemIds.size());
		for (Iterator it = itemIds.iterator(); it.hasNext();) {
			BrowsableItem next = (BrowsableItem) it.next();
			if (this.itemsById.get(next.getId()) == null) continue;
			this.itemsById.remove(next.getId());
			removedIds.add(next.getId());
		}
		// Drops from the manual order every id no longer in itemsById, not only the ones just
		// deleted, before the deletion and the saved order are passed on.
		for (Iterator it = this.orderedIds.iterator(); it.hasNext();) {
			if (!this.itemsById.containsKey(it.next())) it.remove();
		}
		((OfflinePageManager) this.pageSource).deleteItems(removedIds, true);
		((ReadingListFragment) this.listener).saveItemOrder(this.orderedIds);
	}

    /**
     * Walks the SortedList, so the result is in display order. Rows hidden for undo are left out
     * even if their ids are still selected.
     */
    public final ArrayList getSelectedPages() {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.sortedItems.size(); i++) {
            BrowsableItem browsableItem = this.sortedItems.get(i).page;
            
            long id = browsableItem.getId();
            boolean isSelected = this.selection.selectedIds.contains(Long.valueOf(id));
            
            if (isSelected) {
                arrayList.add(browsableItem);
            }
        }
        return arrayList;
    }

    @Override
    public final void restoreItems(ItemChangeList<BrowsableItem> itemChangeList) {
        // Entries come from itemsById, so an id committed or removed meanwhile is skipped.
        // SortedList.add places each entry by the comparator, so the loop order does not decide
        // the display order.
        List unmodifiableList = Collections.unmodifiableList(itemChangeList.items);
        for (int size = unmodifiableList.size() - 1; size >= 0; size--) {
            SortEntry itemEntity = this.itemsById.get(((BrowsableItem) ((ValueHolder) unmodifiableList.get(size)).value).getId());
            if (itemEntity != null) {
                this.sortedItems.add(itemEntity);
            }
        }
    }

    @Override
    public final ItemChangeList<BrowsableItem> removeItems(List<BrowsableItem> list) {
        int size = list.size();
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            BrowsableItem browsableItem = list.get(i);
            SortEntry itemEntity = this.itemsById.get(browsableItem.getId());
            
            if (itemEntity != null) {
                this.sortedItems.remove(itemEntity);
                arrayList.add(new ValueHolder(itemEntity.page, -1));
            }
        }
        return new ItemChangeList<>(arrayList, Collections.emptyList());
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((PageViewHolder) holder).onRecycled();
    }

    @Override
    public final void setUndoObserver(UndoBar.ChangeObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onItemsRemoved(Collection<Long> ids) {
		// Ids the adapter does not know are ignored. If none were known, the order is neither
		// changed nor saved.
		HashSet removedIds = new HashSet(ids.size());
		for (Long id : ids) {
			SortEntry item = this.itemsById.remove(id);
			if (item == null) continue;
			removedIds.add(id);
			this.sortedItems.remove(item);
		}
		if (removedIds.isEmpty()) return;
		for (Iterator it = this.orderedIds.iterator(); it.hasNext();) {
			if (removedIds.contains((Long) it.next())) it.remove();
		}
		((ReadingListFragment) this.listener).saveItemOrder(this.orderedIds);
	}

    @Override
    public final long getItemId(int position) {
        return this.sortedItems.get(position).page.getId();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a themed wrapper of the parent context, then looks up the row's views in a
        // fixed order. The first missing view stops the chain and is named in the thrown
        // exception.
        Context context = parent.getContext();
        
        LayoutInflater from = LayoutInflater.from(new ThemedContextWrapper(context, R.style.CircleMask));        
        View itemView = from.inflate(R.layout.title_url_list_item, parent, false);

        // missingId tracks the view being looked up so a missing one can be reported
        int missingId = R.id.item_aux_layout;
        LinearLayout auxLayout = (LinearLayout) ViewBindingUtils.findChildViewById(itemView, R.id.item_aux_layout);
        if (auxLayout != null) {
            missingId = R.id.item_error;
            StylingImageView errorView = (StylingImageView) ViewBindingUtils.findChildViewById(itemView, R.id.item_error);
            if (errorView != null) {
                missingId = R.id.item_icon;
                StylingImageView iconView = (StylingImageView) ViewBindingUtils.findChildViewById(itemView, R.id.item_icon);
                if (iconView != null) {
                    missingId = R.id.item_menu;
                    StylingImageButton menuButton = (StylingImageButton) ViewBindingUtils.findChildViewById(itemView, R.id.item_menu);
                    if (menuButton != null) {
                        missingId = R.id.item_text_layout;
                        LinearLayout textLayout = (LinearLayout) ViewBindingUtils.findChildViewById(itemView, R.id.item_text_layout);
                        if (textLayout != null) {
                            missingId = R.id.item_title;
                            StylingTextView titleView = (StylingTextView) ViewBindingUtils.findChildViewById(itemView, R.id.item_title);
                            if (titleView != null) {
                                missingId = R.id.item_url;
                                StylingTextView urlView = (StylingTextView) ViewBindingUtils.findChildViewById(itemView, R.id.item_url);
                                if (urlView != null) {
                                    // The layout's root must be a SelectableRelativeLayout, or
                                    // this cast fails.
                                    SelectableRelativeLayout root = (SelectableRelativeLayout) itemView;
                                    OfflinePageItemBinding binding = new OfflinePageItemBinding(root, auxLayout, errorView, iconView, menuButton, textLayout, titleView, urlView);
                                    return new PageViewHolder(binding, this.pageContext);
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PageViewHolder viewHolder = (PageViewHolder) holder;
		SortEntry item = this.sortedItems.get(position);
		// The bound entry is kept on the holder so that clicks, long presses and moveTo act on the
		// current page.
		viewHolder.item = item;
		BrowsableItem page = item.page;
        OfflinePageItemBinding binding = viewHolder.binding;
		binding.titleView.setText((CharSequence) page.getTitle());
        String url = BrowserUtils.getHostString(page.getUrl());
        // The host string is shown when there is one; an empty result falls back to the full page
        // URL.
        url = TextUtils.isEmpty((CharSequence) url) ? page.getUrl() : url;
        Long offlineSize = page.getFolderId();
        String description = UrlUtils.formatForDisplay(url);

        CharSequence text;
        // getFolderId is read as the stored size. Without it, only the formatted domain is shown;
        // with it, the size text and the domain are combined through a string resource.
        if (offlineSize == null) {
            text = description;
        } else {
            Context context = viewHolder.itemView.getContext();
            text = context.getString(R.string.offline_page_size_and_domain, new Object[]{StringUtils.formatFileSize(context, offlineSize.longValue()), description});
        }
        TextView urlView = binding.urlView;
        urlView.setText(text);

        int iconSize = viewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.offline_page_list_icon_size);
		StylingImageView selectionView = binding.errorView;
		long pageId = page.getId();
        // The mark shows only for ids the page source can
        // not read (inaccessiblePageIds).
        int visibility = ((OfflinePageManager) viewHolder.outerAdapter().pageSource).inaccessiblePageIds.contains((Long) pageId) ? View.VISIBLE : View.GONE;
		selectionView.setVisibility(visibility);

		// Without a thumbnail path, a letter avatar is drawn from the page URL and tinted through
		// URLColorTable. Otherwise Picasso loads the thumbnail file resized to iconSize by
		// iconSize, never enlarging a smaller image.
		if (TextUtils.isEmpty((CharSequence) page.getThumbnailUrl())) {
            Context context = viewHolder.itemView.getContext();
			String string = page.getUrl();
            
			viewHolder.setIcon(ArrayUtils.createLetterAvatar(context, string, URLColorTable.lookupColor(string)));
        } else {
			com.squareup.picasso.RequestCreator picassoRequest = NetworkSetup.picassoHolder.picasso.load(new File(page.getThumbnailUrl()));
			picassoRequest.resize(iconSize, iconSize);
			picassoRequest.onlyScaleDown();
			picassoRequest.into(new ImageTarget(new SwitchCallback4(viewHolder, 5, page)));
		}
		viewHolder.attach();
	}

    @Override
    public final void onItemChanged(long j) {
        refreshItem(j);
    }

    @Override
    public final void onItemAdded(long j) {
        refreshItem(j);
    }

    @Override
    public final void onItemRemoved(long j) {
        refreshItem(j);
    }

    /**
     * Every item event reloads that single item through the page source instead of changing the list
     * in place.
     */
    public final void refreshItem(long j) {
        ((OfflinePageManager) this.pageSource).loadItem(page -> updatePage(j, page), j);
    }

    /** Shows the loaded pages; pages new to the manual order go first, ids of pages gone leave it. */
    public final void setPages(List<BrowsableItem> pages) {
        // Example: order [5, 7] and pages with ids 9, 7, 8 give [9, 8, 5, 7] once the new ids are
        // inserted at the front in page order, then [9, 8, 7] after retainAll drops 5.
        HashSet<Long> ids = new HashSet<>();
        int newPages = 0;
        for (BrowsableItem page : pages) {
            ids.add(page.getId());
            if (!this.orderedIds.contains(page.getId())) {
                this.orderedIds.add(newPages++, page.getId());
            }
        }
        this.orderedIds.retainAll(ids);
        // itemsById and the SortedList are rebuilt from scratch. Batching makes the SortedList
        // send its changes to the adapter together at endBatchedUpdates.
        this.itemsById.clear();
        this.sortedItems.beginBatchedUpdates();
        this.sortedItems.clear();
        for (BrowsableItem page : pages) {
            SortEntry entry = new SortEntry(page);
            // position is the page's index in the order just fixed, so the manual sort follows
            // orderedIds.
            entry.position = this.orderedIds.indexOf(page.getId());
            this.itemsById.put(page.getId(), entry);
            this.sortedItems.add(entry);
        }
        this.sortedItems.endBatchedUpdates();
        ((ReadingListFragment) this.listener).saveItemOrder(this.orderedIds);
    }

    /** Puts a reloaded page in place of its old entry; null means the page is gone. */
    public final void updatePage(long id, BrowsableItem page) {
        if (page == null) {
            onItemsRemoved(Collections.singletonList(id));
            return;
        }
        // An id missing from the manual order is a new page. The whole list is rebuilt through
        // setPages with the page added, which puts the page first in the order.
        if (!this.orderedIds.contains(id)) {
            ArrayList<BrowsableItem> pages = new ArrayList<>();
            for (SortEntry entry : this.itemsById.values()) {
                pages.add(entry.page);
            }
            pages.add(page);
            setPages(pages);
            return;
        }
        SortEntry entry = new SortEntry(page);
        entry.position = this.orderedIds.indexOf(id);
        // The old entry is removed before the new one is added because SortedList finds items
        // through the comparator. If the reloaded page sorts elsewhere, adding alone could leave
        // the old row as well.
        SortEntry old = this.itemsById.put(id, entry);
        if (old != null) {
            this.sortedItems.remove(old);
        }
        this.sortedItems.add(entry);
    }

    /**
     * Handled like the other item events: the toggled page is reloaded from the source.
     */
    public final void onItemToggled(long j) {
        refreshItem(j);
    }

    @Override
    public final int getItemCount() {
        return this.sortedItems.size();
    }

    /**
     * Requests a full load from the page source, with a PageListCallback bound to this adapter.
     */
    public final void onSelectionCleared() {
        ((OfflinePageManager) this.pageSource).load(new PageListCallback(this, 6, null));
    }
    
    /**
     * Pairs a page with its index in orderedIds, which the manual sort compares. moveTo renumbers
     * this index after a drag.
     */
    public static final class SortEntry {
        public final BrowsableItem page;
        public int position;

        public SortEntry(BrowsableItem page) {
            this.page = page;
        }
    }

    /**
     * SortedListAdapterCallback forwards SortedList inserts, removals, moves and changes to the
     * adapter's notify calls. sortMode is read on every compare.
     */
    public static final class OfflineSortCallback extends androidx.recyclerview.widget.SortedListAdapterCallback {
        public int sortMode;

        public OfflineSortCallback(RecyclerView.Adapter adapter, int sortMode) {
            super(adapter);
            this.sortMode = sortMode;
        }

        @Override
        public final boolean areItemsTheSame(Object o, Object o1) {
            SortEntry entry1 = (SortEntry) o;
            SortEntry entry2 = (SortEntry) o1;
            // Two rows are the same item when their page ids match, whatever else has changed.
            return entry1.page.getId() == entry2.page.getId();
        }

        @Override
        public final boolean areContentsTheSame(Object o, Object o1) {
            SortEntry entry1 = (SortEntry) o;
            SortEntry entry2 = (SortEntry) o1;
            
            // Contents never count as the same, so each item is redrawn on an update.
            return false;
        }

        // Time and size sort newest/largest first; any other mode keeps the manual order.
        @Override
        public final int compare(Object o, Object o1) {
			SortEntry entry1 = (SortEntry) o;
			SortEntry entry2 = (SortEntry) o1;
            int result = 0;
            // Equal ids compare as 0 in every mode, matching areItemsTheSame. Different ids with
            // equal keys also give 0, and SortedList then tells them apart with areItemsTheSame.
            if (entry1.page.getId() != entry2.page.getId()) {
                // The mode is the ConcatUtil.ordinal of sortMode: 0 sorts by title, 1 by sort
                // value, 3 by stored size, and anything else by manual position.
                int sortMode = ConcatUtil.ordinal(this.sortMode);
				BrowsableItem browsableItem = entry1.page;
				BrowsableItem browsableItem2 = entry2.page;
                if (sortMode == 0) {
					// Collator uses the default locale, so the title order follows the device
					// language.
					result = Collator.getInstance().compare((Object) browsableItem.getTitle(), (Object) browsableItem2.getTitle());
                } else if (sortMode == 1) {
					// The arguments are swapped to sort in descending order: with sort values 9
					// and 5, the page with 9 comes first.
					result = MathUtils.compare(browsableItem2.getSortOrder(), browsableItem.getSortOrder());
				} else if (sortMode != 3) {
					int position1 = entry1.position;
					int position2 = entry2.position;
					if (position1 < position2) {
						result = -1;
					} else if (position1 != position2) {
						result = 1;
					}
				} else {
					// A missing size counts as -1, so pages without one sort after any page with a
					// size of 0 or more.
					result = MathUtils.compare(browsableItem2.getFolderId() == null ? -1L : browsableItem2.getFolderId().longValue(),
							browsableItem.getFolderId() != null ? browsableItem.getFolderId().longValue() : -1L);
				}
			}
			return result;
		}
    }

    /**
     * Row holder. binding holds the inflated views, and item is the entry last bound, which is
     * null once the holder is recycled.
     */
    public final class PageViewHolder extends SelectableViewHolder {
        public static final int TYPE_PAGE;
        public final OfflinePageItemBinding binding;
        public SortEntry item;
        /** The adapter the row belongs to (its selection and listener). */
        public final OfflinePageListAdapter outer = OfflinePageListAdapter.this;

        static {
            TYPE_PAGE = 0;
        }

        public PageViewHolder(OfflinePageItemBinding bind, SelectionController pc) {
            super(bind.root, pc);
            this.binding = bind;
            itemView.setLongClickable(true);
            itemView.setOnClickListener(ClickHelper.wrap(new ClickListenerE(this, 12)));
            itemView.setOnLongClickListener(new View.OnLongClickListener() { 
				@Override
				public final boolean onLongClick(View view) {
					PageViewHolder viewHolder = PageViewHolder.this;
					SortEntry entry = viewHolder.item;
					// An unbound holder swallows the long press without acting.
					if (entry == null) {
						return true;
					}

					OfflinePageListAdapter adapter = viewHolder.outerAdapter();

					// The raw sortMode, not its ordinal, is compared here. When it is 3 a long
					// press starts a drag; otherwise it toggles the page's selection.
					if (adapter.sortCallback.sortMode == 3) {
						// The press is cancelled first so the row does not stay pressed during the
						// drag.
						viewHolder.pressHandler.cancel();
						adapter.selectionHandler.dragHelper.startDrag(viewHolder);
					} else {
						long id = entry.page.getId();
						SelectionModel selection = adapter.selection;
						selection.toggleSelection(id);
					}
					return true;
				}
			});
            ClickListener itemConsumer = new ClickListener(this, 15);
            binding.menuButton.setOnClickListener(new ActionClickListener2(itemConsumer, 21));
        }

        @Override
        public final void moveTo(RecyclerView.ViewHolder target) {
            // Moves this row's id in the manual order to the target row's position and saves the
            // order. Example: with order [a, b, c, d], dropping b (1) on d (3) gives [a, c, d] and
            // then [a, c, d, b], and positions 1 to 3 become c=1, d=2, b=3.
            SortEntry entity = this.item;

            if (entity == null) {
                return;
            }
            int fromPosition = entity.position;
            int toPosition = ((PageViewHolder) target).item.position;
            OfflinePageListAdapter adapter = outerAdapter();
            // remove takes the int index here, not the Long value. This relies on position
            // matching the id's index in orderedIds.
            adapter.orderedIds.remove(fromPosition);
            Long idFromOrder = Long.valueOf(this.item.page.getId());
            adapter.orderedIds.add(toPosition, idFromOrder);
            ((ReadingListFragment) adapter.listener).saveItemOrder(adapter.orderedIds);
            int position = Math.min(fromPosition, toPosition);
            int last = Math.max(fromPosition, toPosition);
            // Only the indices between the two positions shift, so only those entries are
            // renumbered.
            while (position <= last) {
                adapter.itemsById.get(adapter.orderedIds.get(position)).position = position;
                position++;
            }
            int adapterPosition = getAdapterPosition();
            androidx.recyclerview.widget.SortedList<SortEntry> sortedItems = adapter.sortedItems;
            
            // Only the moved row is re-sorted against the new positions. The other renumbered rows
            // keep their order relative to each other, so they need no recalculation.
            sortedItems.recalculatePositionOfItemAt(adapterPosition);
        }

        @Override
        public final void onRecycled() {
            // Clearing item makes later clicks on this reused view see no entry until the next
            // bind.
            this.item = null;
            super.onRecycled();
        }

        @Override
        public final void setMenuVisible(boolean visible) {
            StylingImageButton stylingImageButton = this.binding.menuButton;
            // INVISIBLE rather than GONE, so the hidden button still takes up layout space.
            stylingImageButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        
        final OfflinePageListAdapter outerAdapter() {
            return OfflinePageListAdapter.this;
        }

        /** The row's press, cancelled when a long press turns into a drag. */
        public final PressHandler pressHandler = new PressHandler();

        public final class PressHandler {
            /** Drops the row's pressed state and any pending long press. */
            public void cancel() {
                itemView.setPressed(false);
                itemView.cancelLongPress();
            }
        }
    }
    
    /**
     * Has no members; the adapter casts its listener to ReadingListFragment to save the order.
     */
    public interface PageListListener {
    }
}
