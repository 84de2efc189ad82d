/*
 * Runs a grid of suggested start-page sites inside a feed scroll view and reports how the user
 * meets them. The grid is sized to the layout's column count, and the folder's children are cut or
 * refilled to match that count. As the list scrolls, a visibility tracker fills PendingChanges
 * with the positions that were shown and those that were hidden. Bursts of adapter changes are
 * merged into one main-thread recheck of the visible range. Opening, removing or dismissing an
 * item, and some load-state updates, send PendingChanges through dispatch and then clear it, so
 * each report covers only what was seen since the last one.
 */
package com.opera.android.favorites;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BaseFragment;
import com.opera.android.BrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.feed.FeedScrollView;
import com.opera.android.settings.SettingsManager;
import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.DialogQueue;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import unnamed.AppServices;
import unnamed.BrowserEventSink;
import unnamed.DisableSuggestionsPrompt;
import unnamed.DispatchAdapter;
import unnamed.DispatchRunnable4;
import unnamed.DispatchingItemAnimator;
import unnamed.DragHelper;
import unnamed.FavoriteRecord;
import unnamed.StartPageLayoutHolder;
import unnamed.GridLayoutBase;
import unnamed.GridLayoutConfig;
import unnamed.GroupStats;
import unnamed.DragListener;
import unnamed.LayoutScrollListener;
import unnamed.NewsDataSource;
import unnamed.NonNullLiveData;
import unnamed.RecyclerVisibilityTracker;
import unnamed.SiteEvent;
import unnamed.SiteImpression;
import unnamed.SiteKind;
import unnamed.FavoriteItemStyle;
import unnamed.StatsRecorder;
import unnamed.SuggestedSitesFolder;
import unnamed.SwitchCallback;
import unnamed.FavoriteMenuCallback;
import unnamed.SwitchingCallbackAdapter;
import unnamed.SwitchingClickListener;
import unnamed.ValueObserver;
import unnamed.ViewHeightSupplier;
import unnamed.ViewUtils;

/**
 * refreshLayout is the FavoritesLayout.Listener callback; the constructor adds this controller to
 * the activity's favorites layout listeners, so the callback runs on layout changes as well as
 * once at construction.
 */
public final class SuggestedFavoritesController2 implements FavoritesLayout.Listener
{
	/**
	 * Collects suggestions by their position in the folder's site list: shownItems holds what was
	 * on screen, hiddenItems holds what was tracked but off screen. Every caller in this file
	 * calls dispatch and then clear, so nothing is counted twice.
	 */
	public static final class PendingChanges
	{
		/**
		 * Only the values go into the set, so two positions holding the same record become one
		 * entry; an empty array gives an empty set.
		 */
		public static HashSet toSet(SparseArray sparseArray)
		{
			HashSet set = new HashSet(sparseArray.size());
			for (int i = 0; i < sparseArray.size(); i++)
				set.add((FavoriteRecord) sparseArray.valueAt(i));
			return set;
		}

		// Reports the collected shown suggestions, counting the event against the selected one.
		public final void dispatch(int selectedIndex, SiteEvent eventKind)
		{
			// With nothing shown, nothing is reported, not even the event for a selected item or
			// the hidden set.
			int count = shownItems.size();
			if (count == 0)
				return;
			// Counters for this one report only; each grouped record that was shown adds one to
			// its group's shown count.
			GroupStats stats = new GroupStats(1);
			SparseArray<SiteImpression> oviData = new SparseArray<>(count);
			for (int i = 0; i < count; i++)
			{
				FavoriteRecord album = shownItems.valueAt(i);
				// Keys are moved up by one, so the reported ids start at 1: position 0 is reported
				// as 1.
				int requestId = shownItems.keyAt(i) + 1;
				SiteKind eventType = toEventKind(album.type);
				// The second kind is filled in only when the record's type differs from its
				// original type; otherwise it is null.
				SiteKind aux = ((album.type != album.originalType) ? toEventKind(album.originalType) : null);
				oviData.append(requestId, new SiteImpression(eventType, album.rank, aux));
				if (!album.isGrouped())
					continue;
				stats.get(album.groupId).shown += 1L;
			}

			// The +1 matches the ids above: -1 (no selection) becomes 0, and position 2 becomes 3.
			eventSink.onRenderResult(eventKind, selectedIndex + 1, oviData);
			FavoriteRecord album = null;
			// shownItems.get returns null for a position that was never marked shown, so such an
			// item adds no opened, removed or dismissed count.
			if (selectedIndex != -1)
				album = shownItems.get(selectedIndex);
			if (album != null && album.isGrouped())
			{
				if (eventKind == SiteEvent.OPENED)
					stats.get(album.groupId).opened += 1L;
				else if (eventKind == SiteEvent.REMOVED)
					stats.get(album.groupId).removed += 1L;
				else if (eventKind == SiteEvent.DISMISSED)
					stats.get(album.groupId).dismissed += 1L;
			}
			changeTracker.record(stats);
			HashSet shown = toSet(shownItems);
			HashSet hidden = toSet(hiddenItems);
			// Only an OPENED event passes the record to the manager; every other event reports
			// null alongside the two sets.
			if (eventKind != SiteEvent.OPENED)
				album = null;
			host.sitesManager.reportImpressions(album, shown, hidden);
		}

		public final void markShown(int index, FavoriteRecord album)
		{
			// toEventKind has no case for 6 or 11, and dispatch calls it on every shown item, so
			// letting these in would make dispatch throw.
			if (album.isExcluded() || (album.type == 6 || album.type == 11))
				return;
			// Shown beats hidden: the position leaves hiddenItems, and the first record marked at
			// a position is kept if it is marked again.
			hiddenItems.remove(index);
			if (shownItems.get(index) == null)
				shownItems.append(index, album);
		}

		public final void clear()
		{
			shownItems.clear();
			hiddenItems.clear();
		}

		// Maps a site's type code to the kind used in reports.
		public static SiteKind toEventKind(int elemsCount)
		{
			// Only codes 1–5, 9 and 10 have kinds; any other code throws IllegalArgumentException,
			// so callers must filter codes before calling.
			switch (elemsCount)
			{
			case 1:
				return SiteKind.TYPE_1;
			case 2:
				return SiteKind.TYPE_2;
			case 3:
				return SiteKind.TYPE_3;
			case 4:
				return SiteKind.TYPE_4;
			case 5:
				return SiteKind.TYPE_5;
			case 9:
				return SiteKind.TYPE_9;
			case 10:
				return SiteKind.TYPE_10;
			default:
				throw new IllegalArgumentException();
			}
		}
		public final SparseArray<FavoriteRecord> shownItems = new SparseArray<>();
		public final SparseArray<FavoriteRecord> hiddenItems = new SparseArray<>();
		/**
		 * Receives the per-group counters once per dispatch that passes the empty check.
		 */
		public final StatsRecorder changeTracker = new StatsRecorder(AppServices.getFeatures());
		public final SuggestedFavoritesController2 host;
		public final BrowserEventSink eventSink;

		public PendingChanges(SuggestedFavoritesController2 host, BrowserEventSink eventSink)
		{
			this.host = host;
			this.eventSink = eventSink;
		}

		public interface Host
		{
		}
	}

	/**
	 * Takes SitesState values. While inactive it only flags that a refresh is owed. While active
	 * it passes the items to the folder and, when update returns non-null, sends pending
	 * impressions as UPDATED for index 1 or REPLACED for index 2. Any other index updates the
	 * folder without a report.
	 */
	public static final class LoadStateObserver
			implements ValueObserver
	{
		@Override
		public final void onChanged(Object value)
		{
			SuggestedFavoritesController.SitesState state = (SuggestedFavoritesController.SitesState) value;
			// A value that arrives while inactive is dropped, not queued; pendingRefresh only
			// records that the folder may be stale.
			if (!active)
				pendingRefresh = true;
			else if (list.update(state.items) != null)
				switch (state.index)
				{
				case 1:
					pending.dispatch(-1, SiteEvent.UPDATED);
					pending.clear();
					break;

				case 2:
					pending.dispatch(-1, SiteEvent.REPLACED);
					pending.clear();
					break;
				}
		}
		public final SuggestedSitesFolder list;
		public final PendingChanges pending;
		public LiveData<SuggestedFavoritesController.SitesState> liveData;
		public boolean pendingRefresh;
		public boolean active;

		public LoadStateObserver(SuggestedSitesFolder list, PendingChanges pending)
		{
			// Starts true, so the folder counts as stale before the first value arrives.
			pendingRefresh = true;
			this.list = list;
			this.pending = pending;
		}
	}

	/**
	 * Rechecks header visibility on changes, inserts and removals; moves and range changes keep
	 * the item count, so they are not overridden.
	 */
	public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver
	{

		@Override
		public final void onChanged()
		{
			updateEmptyState();
		}

		@Override
		public final void onItemRangeInserted(int positionStart, int itemCount)
		{
			updateEmptyState();
		}

		@Override
		public final void onItemRangeRemoved(int positionStart, int itemCount)
		{
			updateEmptyState();
		}
	}

	/**
	 * Merges any number of adapter notifications into one posted run on the main thread, which
	 * recomputes the visible range once the adapter has settled.
	 */
	public final class DeferredUpdateObserver extends RecyclerView.AdapterDataObserver
			implements Runnable
	{

		@Override
		public final void onChanged()
		{
			scheduleUpdate();
		}

		@Override
		public final void onItemRangeChanged(int positionStart, int itemCount)
		{
			scheduleUpdate();
		}

		@Override
		public final void onItemRangeChanged(int positionStart, int itemCount, Object payload)
		{
			scheduleUpdate();
		}

		@Override
		public final void onItemRangeInserted(int positionStart, int itemCount)
		{
			scheduleUpdate();
		}

		@Override
		public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount)
		{
			scheduleUpdate();
		}

		@Override
		public final void onItemRangeRemoved(int positionStart, int itemCount)
		{
			scheduleUpdate();
		}

		public final void scheduleUpdate()
		{
			// The flag allows only one queued runnable. run clears it first, so a notification
			// that arrives during or after run schedules a new pass.
			if (scheduled)
			{
				return;
			} else
			{
				scheduled = true;
				MainThread.post(this);
				return;
			}
		}

		@Override
		public final void run()
		{
			scheduled = false;
			// While not visible the pass is skipped and the flag is still reset, so no impressions
			// are recorded until another change posts a new run.
			if (visible)
				scrollListener.updateVisibleRange(recyclerView, layoutManager);
		}
		public boolean scheduled;
	}

	public static final class SuggestedFavoritesAdapter extends FavoritesAdapter implements FavoriteItemTouchCallback.RemoveListener
	{

		@Override
		public final DragHelper createDragHelper(int adapterPosition, FavoriteFolderFragment.CallbackList listener)
		{
			// Without a callback list there is no helper. Otherwise it is built with dragging and
			// swiping both turned off.
			if (listener == null)
				return null;
			DragHelper helper = new FavoriteItemTouchCallback(this, MainThread.handler, adapterPosition, items.folder.isSpecialFolder(), this);
			helper.dragEnabled = false;
			helper.swipeEnabled = false;
			helper.callbacks = listener;
			return helper;
		}

		@Override
		public final BaseFragment createGesture(FavoriteItem item, FavoritesAdapter.AnchorProvider anchor, FavoritesAdapter.DragState dragState)
		{
			// Items of type 3 get no info action.
			DispatchAdapter onInfoClicked = ((unnamed.FavoriteItem) item).info.type == 3 ? null : new DispatchAdapter(this, 12);
			// The menu's delete dismisses the suggestion (a swipe removes it).
			FavoriteMenuCallback onDeleteClicked = (context, deleted) -> removeItem(deleted, false);
			SwitchingClickListener onAddClicked = new SwitchingClickListener(this, 12);
			return new FavoriteSuggestionContextMenu(anchor, dragState, item, onInfoClicked, onDeleteClicked, onAddClicked);
		}

		@Override
		public final void markOpened(FavoriteItem favItem)
		{
			FavoriteRecord info = ((unnamed.FavoriteItem) favItem).info;
			// A negative position means the item is no longer in the adapter, so the open is not
			// reported.
			int position = positionOf(favItem);
			if (position < 0)
			{
				return;
			} else
			{
				// The item is marked first, so it is in shownItems even if the tracker never saw
				// it, and dispatch can find it at selectedIndex.
				pendingChanges.markShown(position, info);
				pendingChanges.dispatch(position, SiteEvent.OPENED);
				pendingChanges.clear();
				return;
			}
		}

		@Override
		public final void removeItem(FavoriteItem favItem, boolean removeFromServer)
		{
			FavoriteRecord info = ((unnamed.FavoriteItem) favItem).info;
			int position = positionOf(favItem);
			if (position < 0)
				return;
			// A removal from the server is reported as REMOVED, anything else as DISMISSED; both
			// flush and clear the pending set.
			if (removeFromServer)
			{
				pendingChanges.markShown(position, info);
				pendingChanges.dispatch(position, SiteEvent.REMOVED);
				pendingChanges.clear();
			} else
			{
				pendingChanges.markShown(position, info);
				pendingChanges.dispatch(position, SiteEvent.DISMISSED);
				pendingChanges.clear();
			}
			SuggestedSitesFolder folder = (SuggestedSitesFolder) items.folder;
			folder.sites.remove(info);
			folder.removeChild(favItem);
			// Refills the last slot. Example: maxCount 4, 4 children and 6 sites; after the
			// removal there are 5 sites and 3 children, so sites.get(3) is added at position 3.
			// When the children mirror the first maxCount sites, this is the site that moves into
			// view.
			if (folder.getChildCount() < folder.maxCount && folder.sites.size() >= folder.maxCount)
				folder.addChild(folder.getChildCount(), new unnamed.FavoriteItem(folder.sites.get(folder.maxCount - 1)));
			DisableSuggestionsPrompt dialogHelper = suggestionsDialogHelper;
			if (removeFromServer)
			{
				// Once a removal has happened, this prompt helper never offers the dialog again,
				// whatever the dismiss count.
				dialogHelper.suppressed = true;
			} else
			{
				int itemCount = getItemCount();
				// One more for each dismissal; the third dismissal reaches 3 and can trigger the
				// prompt.
				int dismissCount = ++dialogHelper.dismissCount;
				// Offer to turn suggestions off once the list is emptied or after repeated dismissals.
				if ((itemCount <= 0 || dismissCount >= 3) && !dialogHelper.suppressed)
				{
					Context context = dialogHelper.context;
					GeneralPrefs prefs = GeneralPrefs.get(context);
					// The dialog is queued only while this preference is false; this code reads
					// the preference and does not write it.
					if (!prefs.preferences.getBoolean("startpage.disable_suggested_sites_dialog_shown", false))
					{
						AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
						builder.messageRes = R.string.disable_suggested_sites_message;
						builder.onShown = new SwitchingCallbackAdapter(prefs, 9);
						builder.setNegativeButton(R.string.cancel_button, null);
						builder.setPositiveButton(R.string.disable_suggested_sites_button, new SwitchingClickListener(dialogHelper, 10));
						((DialogQueue) context.getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE")).enqueue(new AlertDialogRequest(builder));
					}
				}
			}
		}

		public final SuggestedSitesManager sitesManager;
		public final PendingChanges pendingChanges;
		public final DisableSuggestionsPrompt suggestionsDialogHelper;

		public SuggestedFavoritesAdapter(SuggestedSitesManager sites, PendingChanges pendingChanges, SuggestedSitesFolder list, DisableSuggestionsPrompt dialogHelper, SettingsManager settings, GridLayoutConfig dragHost, NewsDataSource newsSource)
		{
			super(list, settings, false, null, dragHost, true, false, newsSource, false);
			sitesManager = sites;
			this.pendingChanges = pendingChanges;
			suggestionsDialogHelper = dialogHelper;
		}
	}


	/**
	 * The order of steps matters: suggestedList and pendingChanges must exist before the adapter
	 * and tracker use them, and the final refreshLayout needs layoutManager, suggestedList and
	 * adapter all set.
	 */
	public SuggestedFavoritesController2(SettingsManager settings, SuggestedSitesManager sitesManager, BrowserActivity activity, RecyclerView recyclerView, FeedScrollView scrollView, SuggestedFavoritesHeader header, 
			Callback<Boolean> emptyCallback, BrowserEventSink eventSink, NewsDataSource newsSource,
			NonNullLiveData sourceLiveData)
	{
		updateObserver = new DeferredUpdateObserver();
		EmptyStateObserver emptyStateObserver = new EmptyStateObserver();
		bindings = new DispatchingItemAnimator();
		DragListener dragListener = new DragListener()
		{

			@Override
			public final void onDragEnd(RecyclerView.ViewHolder vh)
			{
				// Undoes onDragStart: restores the nested-scrolling state saved then and reports
				// FALSE.
				SuggestedFavoritesController2.this.emptyCallback.onResult(Boolean.FALSE);
				SuggestedFavoritesController2.this.scrollView.setNestedScrollingEnabled(nestedScrollingEnabled);
			}
			@Override
			public final void onDragStart(RecyclerView.ViewHolder vh)
			{
				// Saves the current nested-scrolling state so onDragEnd can restore it, then turns
				// nested scrolling off and reports TRUE for the length of the drag.
				nestedScrollingEnabled = SuggestedFavoritesController2.this.scrollView.isNestedScrollingEnabled();
				SuggestedFavoritesController2.this.scrollView.setNestedScrollingEnabled(false);
				SuggestedFavoritesController2.this.emptyCallback.onResult(Boolean.TRUE);
			}
			public boolean nestedScrollingEnabled;

			@Override
			public final void onDragMove(RecyclerView.ViewHolder vh, int i1, int i2)
			{
			}
		};
		scrollListener = new RecyclerVisibilityTracker(30)
		{

			@Override
			public final void onVisibleRangeChanged(RecyclerView recyclerView, int minIndex, int maxIndex)
			{
				// Loop indices are positions in the site list, which match adapter positions while
				// the children mirror the sites.
				List items = Collections.unmodifiableList(suggestedList.sites);
				for (int i = 0; i < items.size(); i++)
				{
					FavoriteRecord rec = (FavoriteRecord) items.get(i);
					PendingChanges c = pendingChanges;
					if (i >= minIndex && i <= maxIndex)
						c.markShown(i, rec);
					else
					if (c.shownItems.get(i) == null)
						c.hiddenItems.append(i, rec);
				}

			}
		};
		lifecycleObserver = new SwitchCallback(this, 2);
		this.recyclerView = recyclerView;
		this.scrollView = scrollView;
		this.header = header;
		this.emptyCallback = emptyCallback;
		layoutState = activity.getFavoritesLayout();
		layoutState.listeners.add(this);
		// The grid's layout manager as the start page makes it (Chromebook or the ordinary grid).
		layoutManager = new StartPageLayoutHolder(recyclerView.getContext(), layoutState).layoutManager;
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(null);
		LayoutScrollListener onScroll = new LayoutScrollListener(this);
		scrollView.scrollListeners.addObserver(onScroll);
		this.sitesManager = sitesManager;
		suggestedList = new SuggestedSitesFolder();
		pendingChanges = new PendingChanges(this, eventSink);
		loadObserver = new LoadStateObserver(suggestedList, pendingChanges);
		suggestionsDialog = new DisableSuggestionsPrompt(recyclerView.getContext());
		adapter = new SuggestedFavoritesAdapter(sitesManager, pendingChanges, suggestedList, suggestionsDialog, settings, layoutState.source, newsSource);
		// The adapter starts paused.
		adapter.paused = true;
		adapter.pendingRunnable = new DispatchRunnable4(this, 22);
		adapter.anchor = new ScrollAnchorListener(scrollView, activity.findViewById(R.id.main_fragment_container), new ViewHeightSupplier(activity));
		adapter.listeners.addObserver(dragListener);
		adapter.setSource(layoutState.source);
		adapter.registerAdapterDataObserver(updateObserver);
		adapter.registerAdapterDataObserver(emptyStateObserver);
		recyclerView.setAdapter(adapter);
		this.sourceLiveData = sourceLiveData;
		sourceLiveData.observeForever(lifecycleObserver);
		// First sizing: the adapter is not rebuilt, and widthChanged is passed as true.
		refreshLayout(false, true);
		updateEmptyState();
	}

	@Override
	public final void refreshLayout(boolean recreateAdapter, boolean widthChanged)
	{
		// When the column count changes, maxCount follows it, surplus children are removed from
		// the end, and missing ones are appended from sites. Example: 5 children and a new count
		// of 3 removes the last two; 2 sites with a count of 4 leaves 2 children.
		layoutManager.updateLayout();
		int i = layoutManager.getColumnCount();
		if (i != suggestedList.maxCount)
		{
			suggestedList.maxCount = i;
			List list = ((List) (suggestedList.sites));
			list = list.subList(0, Math.min(((ArrayList) (list)).size(), suggestedList.maxCount));
			for (; suggestedList.getChildCount() > list.size(); suggestedList.removeChild(suggestedList.getChild(suggestedList.getChildCount() - 1)));
			for (int n = suggestedList.getChildCount(); n < list.size(); n++)
				suggestedList.addChild(n, new unnamed.FavoriteItem((FavoriteRecord) list.get(n)));

		}
		// countCallback stays null until set, and is then told the column count on each layout
		// pass.
		if (countCallback != null)
			countCallback.onResult(layoutManager.getColumnCount());
		int contentWidth = layoutManager.getContentWidth();
		// Padding is added on both sides of the content width.
		int width = layoutState.padding * 2 + contentWidth;
		ViewUtils.setWidth(recyclerView, width);
		GridLayoutConfig rect = layoutState.source;
		// Integer division rounds the inset down to an even number. Example: cell width 101 and
		// icon size 10 give 91 / 2 = 45, times 2 = 90.
		int j = width - (rect.cellWidth - rect.iconSize) / 2 * 2;
		ViewUtils.setWidth(header, j);
		// Detaching the adapter and clearing the pool forces every view to be created again from
		// the new source, not reused.
		if (recreateAdapter && adapter != null)
		{
			recyclerView.setAdapter(null);
			recyclerView.getRecycledViewPool().clear();
			adapter.setSource(layoutState.source);
			recyclerView.setAdapter(adapter);
		}
	}

	public final void updateEmptyState()
	{
		// The header is hidden exactly when the folder has no children.
		int visibility = suggestedList.getChildCount() <= 0 ? View.GONE : View.VISIBLE;
		header.setVisibility(visibility);
	}

	public final GridLayoutBase layoutManager;
	public final RecyclerView recyclerView;
	public final SuggestedFavoritesHeader header;
	public final FavoritesLayout layoutState;
	public final Callback<Boolean> emptyCallback;
	public final RecyclerVisibilityTracker scrollListener;
	public final NonNullLiveData<FavoriteItemStyle> sourceLiveData;
	public final SuggestedSitesManager sitesManager;
	public final SuggestedSitesFolder suggestedList;
	public final DeferredUpdateObserver updateObserver;
	public final LoadStateObserver loadObserver;
	public final PendingChanges pendingChanges;
	public final SwitchCallback lifecycleObserver;
	public SuggestedFavoritesAdapter adapter;
	public final DispatchingItemAnimator bindings;
	public final DisableSuggestionsPrompt suggestionsDialog;
	public final FeedScrollView scrollView;
	/**
	 * When false, the deferred runnable skips its visible-range pass.
	 */
	public boolean visible;
	/** Set once the paused adapter may take suggestions (DispatchRunnable4 kind 22). */
	public boolean ready;
	public boolean updatePending;
	public Callback<Integer> countCallback;
	/** Suggested sites waiting for the paused adapter; handed over once it is ready and visible (DispatchRunnable4 kind 22). */
	public final List<FavoriteRecord> pendingSuggestions = new ArrayList<>();
}
