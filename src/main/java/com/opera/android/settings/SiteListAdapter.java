/*
 * Shows a sorted, text-filterable list of site strings, hiding any site that is in the selected
 * set. Every change goes through one path: the lists are mutated under the adapter's lock, then
 * getFilter().filter(filterText) rebuilds the visible list in the background and publishResults
 * applies it with DiffUtil. addWithUndo and removeSelected move sites into and out of the selected
 * set, which hides them from view or shows them again. Subclasses can change the sort order
 * through sortList and the filtering rules through SiteFilter.
 */
package com.opera.android.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.StylingTextView;
import com.opera.android.undo.UndoBar;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import unnamed.ActionClickListener2;
import unnamed.DiffCallback;
import unnamed.ItemBinding2;
import unnamed.ItemChangeList;
import unnamed.SortComparator2;
import unnamed.UrlUtils;
import unnamed.ValueHolder;

/**
 * Adapter for website lists.
 */
public class SiteListAdapter extends RecyclerView.Adapter implements Filterable {

	public final Context context;

	/**
	 * The master list. It is replaced or mutated only while holding the adapter's monitor, because
	 * filtering reads it on a worker thread.
	 */
	public ArrayList<String> allItems;

	/**
	 * Starts as the same list object as allItems; after the first filter pass it is a separate
	 * list produced by publishResults.
	 */
	public List<String> visibleItems;
	public CharSequence filterText;

	public final Callback<String> callback;

	/**
	 * Sites in this set are excluded from the visible list by filterItems.
	 */
	public final TreeSet<String> selectedItems;

	private final SiteFilter siteFilter = new SiteFilter();

	public final UndoBar<String> undoBar;

	/**
	 * @param items    list of initial item list
	 * @param undoBar  This must be created before passing to the adapter.
	 * @param callback optional callback that gets called when address is clicked on
	 */
	public SiteListAdapter(Context context, Collection<String> items, UndoBar<String> undoBar, Callback<String> callback) {
		this.context = context;
		this.allItems = new ArrayList<>(items);
		sortList(allItems);
		visibleItems = allItems;
		selectedItems = new TreeSet<>(new SortComparator2(1));
		this.undoBar = undoBar;
		this.callback = callback;
	}

	/**
	 * Injects custom logic to inheriting classes
	 */
	public void sortList(ArrayList<String> items) {
		// Uses natural String order, which is case-sensitive, so "Zeta.com" sorts before
		// "alpha.com".
		Collections.sort(items);
	}

	public final void replaceItems(Collection<String> items) {
		synchronized (this) {
			allItems = new ArrayList<>(items);
			sortList(allItems);
		}
		// Filtering again with the last query rebuilds the visible rows from the new list, so the
		// current search is kept.
		getFilter().filter(filterText);
	}

	public void clearAll() {
		// The count is read before clearing, so the removal notice covers every row that was
		// shown; with 5 rows it reports positions 0 to 4.
		int itemCount = getItemCount();
		synchronized (this) {
			allItems.clear();
			visibleItems.clear();
			selectedItems.clear();
		}

		undoBar.dismiss(false);

		notifyItemRangeRemoved(0, itemCount);
	}

	public void removeItems(ArrayList<String> toDelete) {
		synchronized (this) {
			for (String item : toDelete) {
				// Each loop stops right after its single removal, so the list is never changed
				// while iteration goes on, and only the first equal entry is dropped. No adapter
				// notification is sent here.
				for (String s : allItems) {
					if (s.equals(item)) {
						allItems.remove(s);
						break;
					}
				}
				for (String s : visibleItems) {
					if (s.equals(item)) {
						visibleItems.remove(s);
						break;
					}
				}
				selectedItems.remove(item);
			}
		}
	}

	/** Whether no site row is shown (the empty view's checker). */
	public final boolean isEmpty() {
		return getItemCount() == 0;
	}

	public final boolean isAllSelected() {
		// Compares sizes only, so it is true for two empty collections.
		return allItems.size() == selectedItems.size();
	}

	@Override
	public Filter getFilter() {
		return siteFilter;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createSiteViewHolder(viewType, parent);
	}

	public SiteViewHolder createSiteViewHolder(int viewType, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		ItemBinding2 binding2 = ItemBinding2.inflate(inflater, parent);
		SiteViewHolder siteViewHolder = new SiteViewHolder(binding2.getRoot(), binding2.title);
		if (callback != null) {
			// The raw site string is reported, not the trimmed display text.
			siteViewHolder.itemView.setOnClickListener(new ActionClickListener2((View.OnClickListener) v -> callback.onResult2(siteViewHolder.siteName), 21));
		}
		return siteViewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		onBindViewHolder((SiteViewHolder) holder, position);
	}

	public void onBindViewHolder(SiteViewHolder holder, int position) {
		String item = visibleItems.get(position);
		String displayName = UrlUtils.toDisplayUrl(item);
		// Only one trailing slash is trimmed; for example, "example.com/" is shown as
		// "example.com".
		if (displayName.endsWith("/")) {
			displayName = displayName.substring(0, displayName.length() - 1);
		}
		holder.titleView.setText(displayName);
		holder.siteName = item;
	}

	@Override
	public final int getItemCount() {
		return visibleItems.size();
	}

	public final void addWithUndo(String item) {
		List<String> addedItems = Collections.singletonList(item);
		undoBar.show(addedItems.size(), addedItems);
		synchronized (this) {
			// Marking the site as selected makes the next filter pass drop it from view, while the
			// undo bar keeps it for restoring.
			selectedItems.add(item);
		}
		getFilter().filter(filterText);
	}

	public void removeSelected(ItemChangeList<String> addedItems) {

		synchronized (this) {
			for (ValueHolder<String> item : addedItems) {
				// Once a site leaves the selected set, it passes the filter again and reappears.
				selectedItems.remove(item.value);
			}
		}
		getFilter().filter(filterText);
	}

	public static class SiteViewHolder extends RecyclerView.ViewHolder {

		public final TextView titleView;

		public String siteName;

		public SiteViewHolder(View view, StylingTextView titleView) {
			super(view);
			this.titleView = titleView;
		}
	}

	public class SiteFilter extends Filter {
		@Override
		public final FilterResults performFiltering(CharSequence constraint) {
			// Android's Filter runs this method on a worker thread, so only the read of allItems
			// is guarded by the lock.
			filterText = constraint;
			List<String> results;
			synchronized (SiteListAdapter.this) {
				results = filterItems(allItems, constraint);
			}

			FilterResults filterResults = new FilterResults();
			filterResults.values = results;
			filterResults.count = results.size();

			return filterResults;
		}

		public ArrayList<String> filterItems(ArrayList<String> items, CharSequence filter) {
			ArrayList<String> results = new ArrayList<>();
			Set<String> selectedItems = getSelectedItems();
			for (String item : items) {
				if (!selectedItems.contains(item)) {
					// A null query keeps every site. Matching is a case-sensitive substring test,
					// so "ex" keeps "example.com" but drops "Example.org".
					if (filter == null || item.contains(filter)) {
						results.add(item);
					}
				}
			}
			return results;
		}

		public Set<String> getSelectedItems() {
			return selectedItems;
		}

		@SuppressWarnings("unchecked")
		@Override
		public final void publishResults(CharSequence constraint, FilterResults results) {
			List<String> old = visibleItems;
			visibleItems = (List<String>) results.values;
			DiffCallback callback = new DiffCallback(old, visibleItems);
			// Move detection is off, so a reordered site shows up as a removal plus an insertion
			// rather than a move.
			DiffUtil.calculateDiff(callback, false).dispatchUpdatesTo(new AdapterListUpdateCallback(SiteListAdapter.this));
		}
	}
}
