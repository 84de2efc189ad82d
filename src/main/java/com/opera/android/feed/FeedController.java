/*
 * Keeps the application context and a preference store named "feed", and maps a location to a feed
 * source. resolveFeed works out a FeedMode and whether the location is top news, then passes that
 * pair to the caller's SourceSelector, which turns it into any result type. sourceFeeds is an
 * EnumMap keyed by FeedMode.
 */
package com.opera.android.feed;

import android.content.Context;

import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;

import java.util.EnumMap;
import java.util.HashMap;

import unnamed.AppConfig;
import unnamed.BrowserEventSink;
import unnamed.DiscoverLocation;
import unnamed.FeedEvents;
import unnamed.FeedMode;
import unnamed.LocationItem;
import unnamed.NewsFeedLocation;
import unnamed.PrefsUtil;
import unnamed.AppFeatures;
import unnamed.SharedPreferencesSupplier;
import unnamed.TaskExecutor;

public final class FeedController {
	public final Context context;
	public final SharedPreferencesSupplier feedStore;
	public final EnumMap sourceFeeds =
			new EnumMap<>(FeedMode.class);
	public final HashMap feedCache =
			new HashMap<>();

	/**
	 * Turns a mode and the top-news flag into whatever the caller needs, so one resolution rule
	 * serves every kind of result.
	 */
	public interface SourceSelector<T>
	{
		T select(FeedMode mode, boolean forTopNews);
	}

	public interface FeedPageFactory
	{
		FeedBinder createHelper(FeedController feedController,
		                        boolean forTopNews, LocationItem location);

		LiveScoreSection createPage(BrowserActivity activity, AppConfig appConfig, FeedPage page,
		                     FeedEvents.Sink feedEvents, BrowserEventSink startPageActionSources,
		                     TaskExecutor ui);
	}

	public FeedController(OperaApplication app) {
		context = app.getApplicationContext();
		feedStore = PrefsUtil.create(context, MainThread.removeCallbacks, "feed");
	}

	/**
	 * Top news is matched by its id string before any type check, so a top-news location is never
	 * routed by its class.
	 */
	public final <T> T resolveFeed(LocationItem location, SourceSelector<T> sources) {
		if ("topnews".equals(location.getId())) {
			FeedMode mode = FeedMode.None;
			OperaApplication app = OperaApplication.fromContext(context);
			// The mode stays None unless the news feed is enabled; in that case the profile
			// settings are refreshed first so that mode holds the current value.
			if (app.getSettingsManager().isNewsfeedEnabled()) {
				AppFeatures settings = app.getProfileSettings();
				settings.refresh();
				mode = settings.mode;
			}
			return sources.select(mode, true);
		}

		if (location instanceof DiscoverLocation) {
			return sources.select(FeedMode.Discover, false);
		}
		if (location instanceof NewsFeedLocation) {
			return sources.select(FeedMode.NewsFeed, false);

		}
		// Any other location falls back to None without the top-news flag.
		return sources.select(FeedMode.None, false);
	}
}
