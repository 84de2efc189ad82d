/*
 * Base for a feed page section that adds content around FeedRequestKey items whenever delegates
 * rebuild the list. In onItemsChanged, articles that pageHelper inserted earlier are put back
 * before their anchor keys, then groups built by the pageSource tracker are added after keys whose
 * records have child items. A rebuild from 0 also schedules a news hint once. onStateChanged, when
 * the page is enabled and its state is true, takes a pending prefetched article, places it before
 * the first fully visible key, records it in insertedItems so later rebuilds keep it, and flushes
 * the tracker. reset and a disabled state clear the tracker's current entry and pending flag.
 */
package com.opera.android.feed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.opera.android.BrowserActivity;
import com.opera.android.news.newsfeed.NewsArticle;
import com.opera.android.startpage.layout.feed_specific.PagesProviderImpl;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.BackToTopPresenter;
import unnamed.BooleanState;
import unnamed.CallbackDispatcher;
import unnamed.FeedItem;
import unnamed.FeedPageListener;
import unnamed.FilterPredicate2;
import unnamed.HttpCookieStoreBase;
import unnamed.EnabledBoolean;
import unnamed.FeedRecyclerView;
import unnamed.CompositeAdapter;
import unnamed.NewsHintController;
import unnamed.NewsItems;
import unnamed.PageCallback;
import unnamed.PageHelper;
import unnamed.HintHost;
import unnamed.PageDataProvider;
import unnamed.Prefetcher;
import unnamed.StringHolder;
import unnamed.ViewFinder;
import unnamed.ViewportTracker;

public abstract class LiveScoreSection extends CompositeAdapter.FeedAdapter {
	public final String pageId;
	public final BrowserActivity activity;
	public final PageDataProvider pagesProvider;

	/**
	 * This is null when the page has hints turned off, and every use checks for that.
	 */
	public final NewsHintController visibilityController;
	public final HttpCookieStoreBase visibilityTracker;
	public final ViewportTracker<? extends StringHolder> pageSource;
	public final PageHelper pageHelper;

	public LiveScoreSection(Class<? extends FeedRequestKey> pageType,
	                 BrowserActivity activity,
	                 AppConfig appConfig, FeedPage feedPage,
	                 HttpCookieStoreBase feedEvents,
	                 ViewportTracker<? extends StringHolder> latestItems, PageHelper pageHelper) {
		super(pageType);
		this.activity = activity;
		visibilityTracker = feedEvents;
		pageSource = latestItems;
		this.pageHelper = pageHelper;
		pageId = feedPage.category.getId();
		pagesProvider = ((PagesProviderImpl)activity.getPagesProvider()).getDataProvider();

		HintHost stateData = feedPage.stateSource;
		RecyclerView feedView = feedPage.recyclerView;
		visibilityController = feedPage.showHints ?
				new NewsHintController(activity, appConfig, stateData, feedView, new FeedPageListener(feedPage)) : null;

		new BackToTopPresenter(activity, stateData, feedView, new PageCallback(feedPage, 2),
				new CallbackDispatcher(feedPage, 19));
	}

	@Override
	public final void onItemsChanged(int position, ArrayList outVisibleItems) {
		PageHelper pageHelper = this.pageHelper;
		if (pageHelper != null) {
			// Put back items inserted earlier in front of their anchor items
			for (int i = outVisibleItems.size(); --i >= position; ) {
				FeedItem feedItem = (FeedItem) outVisibleItems.get(i);
				if (!(feedItem instanceof FeedRequestKey)) {
					continue;
				}
				StringHolder key = ((FeedRequestKey) feedItem).getKey();
				StringHolder inserted = (StringHolder) pageHelper.insertedItems.get(key);
				if (inserted == null) {
					continue;
				}
				// Inserting at i puts the article directly before its anchor key.
				outVisibleItems.add(i, NewsItems.create((NewsArticle) inserted, pageHelper.itemConfig));
			}
		}

		ViewportTracker<? extends StringHolder> latestItems = getPageSource();

		for (int i = outVisibleItems.size(); --i >= position; ) {
			FeedItem feedItem = (FeedItem) outVisibleItems.get(i);
			if (!(feedItem instanceof FeedRequestKey)) {
				continue;
			}
			StringHolder record = latestItems.createItem(((FeedRequestKey) feedItem).getKey());
			if (record == null) {
				continue;
			}
			List<? extends StringHolder> childItems =
					(List<StringHolder>) ((ViewportTracker) latestItems).getChildItems(record);
			if (childItems.isEmpty()) {
				continue;
			}
			// The first record that cannot be shown ends the pass, so keys at lower positions get
			// no group even if they could.
			if (!((ViewportTracker) latestItems).canShow(record)) {
				break;
			}
			// The group goes directly after its key.
			outVisibleItems.add(i + 1, ((ViewportTracker) latestItems).buildFeedItem(record, childItems, latestItems.key));
		}
		// The hint is considered only on a full rebuild that left items in the list.
		if (position == 0 && !outVisibleItems.isEmpty()) {
			NewsHintController visibilityController = this.visibilityController;
			if (visibilityController != null) {
				NewsVisibilityController.Visibility visibility =
						visibilityController.newsVisibility.getVisibility().getValue();
				// The hint is scheduled once, while the news are visible
				if (visibility == NewsVisibilityController.Visibility.Visible && !NewsHintController.shown) {
					visibilityController.scheduler.schedule(visibilityController);
					// shown is static, so the hint is scheduled once for all sections in the
					// process.
					NewsHintController.shown = true;
				}
			}
		}
	}

	/**
	 * onItemsChanged reads the tracker through this method, while reset, onDestroy and
	 * onStateChanged use the field directly.
	 */
	public ViewportTracker<? extends StringHolder> getPageSource() {
		return pageSource;
	}

	public abstract FeedRequestKey.KeyFactory2 createCardAdapter();

	@Override
	public final void reset() {
		ViewportTracker<? extends StringHolder> latestItems = this.pageSource;
		latestItems.current = null;
		latestItems.pendingUpdate = false;
	}

	@Override
	public void onDestroy() {
		pageSource.stop();
		if (pageHelper != null) {
			pageHelper.insertedItems.clear();
		}
	}

	@Override
	public final void onStateChanged(BooleanState state) {
		EnabledBoolean pageState = (EnabledBoolean)state;
		boolean enabled = pageState.enabled;
		StringHolder newKey = null;
		int i3 = 0;
		ViewportTracker<? extends StringHolder> pageSource = this.pageSource;
		if (enabled && pageState.value) {
			PageHelper pageHelper = this.pageHelper;
			// Breaking out of this labeled block skips the article insertion, but flush still
			// runs.
			items:
			{
				if (pageHelper != null) {
					Prefetcher prefetcher = pageHelper.feedSource.prefetcher;
					NewsArticle fetchResult = prefetcher.pending;
					// The pending article is consumed before any checks, so an article that finds
					// no place is dropped.
					prefetcher.pending = null;
					if (fetchResult != null) {
						FeedRecyclerView itemAdapter = pageHelper.adapter;
						int itemLocation = ViewFinder.indexOf(itemAdapter.items, new FilterPredicate2(fetchResult, 0));
						// An article already in the list is not inserted again, but its found
						// index is still passed to the tracker.
						if (itemLocation < 0) {
							// Insert the item at the first completely visible position
							RecyclerView.LayoutManager layoutManager = pageHelper.recyclerView.getLayoutManager();
							if (layoutManager instanceof LinearLayoutManager) {
								itemLocation = ((LinearLayoutManager)layoutManager).findFirstCompletelyVisibleItemPosition();
							} else if (layoutManager instanceof StaggeredGridLayoutManager) {
								StaggeredGridLayoutManager m =
										(StaggeredGridLayoutManager) layoutManager;
								int numSpans = m.getSpanCount();
								// A span with no fully visible item reports -1, which makes the
								// minimum negative and abandons the insertion.
								int[] ret = m.findFirstCompletelyVisibleItemPositions(null);
								itemLocation = Integer.MAX_VALUE;
								for (; i3 < numSpans; ++i3) {
									itemLocation = Math.min(itemLocation, ret[i3]);
								}
							} else {
								itemLocation = -1;
							}
							if (itemLocation < 0) {
								break items;
							}

							// The scan looks for the first key at or after the visible position;
							// the article goes before that key, which becomes its anchor.
							for (; itemLocation < itemAdapter.getItemCount(); itemLocation++) {
								if (itemAdapter.getItem(itemLocation) instanceof FeedRequestKey) {
									newKey = ((FeedRequestKey)itemAdapter.getItem(itemLocation)).getKey();
									break;
								}
							}
							if (newKey == null) {
								break items;
							}
							itemAdapter.insertItem(itemLocation, NewsItems.create(fetchResult, pageHelper.itemConfig));
							// Recording the anchor lets onItemsChanged put the article back after
							// a rebuild.
							pageHelper.insertedItems.put(newKey, fetchResult);
						}

						StringHolder newRecord = pageSource.createItem(fetchResult);
						if (newRecord != null) {
							List<? extends StringHolder> items =
									(List<StringHolder>) ((ViewportTracker) pageSource).getChildItems(newRecord);
							if (!items.isEmpty()) {
								((ViewportTracker) pageSource).insertItem(newRecord, items, itemLocation, true);
							}
						}
					}
				}
			}
			// flush runs whenever the page is enabled and its state is true, whether or not an
			// article was placed.
			pageSource.flush();
		} else if (!enabled) {
			pageSource.current = null;
			pageSource.pendingUpdate = false;
		}
	}

	/** How many live-score entries the item stands for: a live-score key counts one (CallbackAdapter7 kind create). */
	public static int count(FeedItem item, boolean live) {
		return item instanceof LiveScoreDelegate.LiveScoreKey ? 1 : 0;
	}
}
