/*
 * Builds the browser page controller for the news feed and lets it carry a requested category into
 * its view. The factory reads the newsBackend and newsCategory query parameters and picks
 * start-page or feed-page mode from the URI host. If a category is present, it stores it on the
 * new controller as a pending feed. During setUp the controller passes that pending feed to its
 * FeedStartPage view, but only when there is no saved state. It clears the pending feed once the
 * page is set up as the selected one, so a restored page keeps its own selection.
 */
package com.opera.android.feed;

import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import com.opera.android.BrowserActivity;
import com.opera.android.bar.ToolbarController;
import com.opera.android.live_score.LiveScoreDependencies;
import com.opera.android.news.NewsFacade;
import com.opera.android.settings.SettingsManager;
import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.android.utilities.ImageLoader;

import unnamed.BookingClickHandler;
import unnamed.BrowserEventSink;
import unnamed.BrowserPageController;
import unnamed.CloseRateLimiter;
import unnamed.Dispatcher2;
import unnamed.FeedMode;
import unnamed.LruCache2;
import unnamed.NewsDataSource;
import unnamed.NewsVisibilityProvider;
import unnamed.PackageInfoCache;
import unnamed.Provider4;
import unnamed.TabManager;
import unnamed.Tuple;
import unnamed.SuggestionsLoader;
import unnamed.UrlUtils;
import unnamed.ValueProvider;
import unnamed.SponsoredStore;

/**
 * Controller for the news feed page, shown either as the start page or as operaui://feed.
 */
public final class FeedController3 extends BrowserPageController
{
	/**
	 * Creates feed controllers for the start page and the feed page.
	 */
	public static final class FeedFactory extends BrowserPageController.Factory
	{
		public FeedFactory(BrowserActivity activity, ToolbarController toolbarController, TabManager tabModel, BrowserEventSink browserEventSink, NewsDataSource dataSource, Dispatcher2 dispatcher, BookingClickHandler articleDownloader, PackageInfoCache feedImageDownloader, ImageLoader imageResourceProvider, SuggestedSitesManager colorLoader, SuggestionsLoader uiInjector, SponsoredStore vertical, SettingsManager settingsManager, NewsVisibilityProvider feedDataSource, CloseRateLimiter closeRateLimiter, NewsFacade newsFeedStore, FeedStartPage.FeedHost forYouFeedStore, ValueProvider articleResourceDownloader, LruCache2 ofeedThumbnailCache, FeedButtonStrip.FeedButtonStripHost ofeedArticleTracker, LruCache2 fullResolutionImageCache, Provider4 backView, LiveScoreDependencies liveScoreDependencies, View.OnLongClickListener articleTimeTracker)
		{
			// Every collaborator goes into one FeedAspectProvider handed to the base factory. The
			// create method later takes its FeedStartPage view from pageProvider, which is
			// declared in that base factory.
			super(new FeedAspectProvider(activity, toolbarController, tabModel, browserEventSink, dataSource, dispatcher, articleDownloader, feedImageDownloader, imageResourceProvider, colorLoader, uiInjector, vertical, settingsManager, feedDataSource, closeRateLimiter, newsFeedStore, forYouFeedStore, articleResourceDownloader, ofeedThumbnailCache, ofeedArticleTracker, fullResolutionImageCache, backView, liveScoreDependencies, articleTimeTracker));
		}

		@Override
		public final BrowserPageController create(Uri uri, Parcelable parcelable)
		{
			String[] schemes = UrlUtils.SCHEMES;

			String mode = uri.getQueryParameter("newsBackend");
			// A missing or unknown newsBackend value yields FeedMode.None, since equals on null is
			// false. For example, ?newsBackend=discover gives FeedMode.Discover.
			FeedMode feedMode = "newsfeed".equals(mode) ? FeedMode.NewsFeed : "discover".equals(mode) ? FeedMode.Discover : "ofeed".equals(mode) ? FeedMode.Ofeed : FeedMode.None;

			String tag = uri.getQueryParameter("newsCategory");

			// The host is read without a null check, so the URI must have one. The host
			// "startpage" selects start-page mode; any other host gives the feed page.
			boolean startPage = uri.getHost().equals("startpage");
			FeedController3 controller = new FeedController3((FeedStartPage) pageProvider.get(), startPage, parcelable);

			// Only a present newsCategory creates a pending feed; a backend mode without a
			// category is not kept. The tuple holds the mode, the tag and a fixed third value.
			if (tag != null)
				controller.pendingFeed = new Tuple(feedMode, tag, 7);

			return controller;
		}
	}

	public final boolean startPage;
	/**
	 * This is set by the factory and read once in setUp.
	 */
	public Tuple pendingFeed;

	public FeedController3(FeedStartPage view, boolean startPage, Parcelable savedState)
	{
		super(view, savedState);

		this.startPage = startPage;
	}

	@Override
	public final String getUrl()
	{
		// The result depends only on startPage, so the reported URL never carries the backend or
		// category parameters the factory read.
		if (startPage)
		{
			return UrlUtils.buildUiUrl("startpage");
		}
		else
		{
			return "operaui://feed";
		}
	}

	@Override
	public final void setUp(Parcelable savedState, boolean isCurrentlySelected)
	{
		super.setUp(savedState, isCurrentlySelected);

		// The category is applied only to a freshly created page; with saved state, the restored
		// view keeps whatever it had selected.
		if (savedState == null && pendingFeed != null)
			((FeedStartPage) page).selectCategory(pendingFeed, true);

		// Clearing only when selected leaves the pending feed in place for a later setUp of a page
		// created in the background.
		if (isCurrentlySelected)
			pendingFeed = null;
	}
}
