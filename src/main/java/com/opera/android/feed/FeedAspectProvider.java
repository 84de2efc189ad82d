package com.opera.android.feed;

import android.view.View;

import com.opera.android.BrowserActivity;
import com.opera.android.bar.ToolbarController;
import com.opera.android.live_score.LiveScoreDependencies;
import com.opera.android.news.NewsFacade;
import com.opera.android.settings.SettingsManager;
import com.opera.android.suggested_sites.SuggestedSitesManager;

import unnamed.AdSupplier;
import unnamed.BrowserEventSink;
import unnamed.CloseRateLimiter;
import unnamed.Dispatcher2;
import unnamed.EventSupplier;
import unnamed.FeedHostImpl;
import unnamed.HistoryProvider;
import unnamed.LazyValue;
import unnamed.LiveScoreProviderImpl;
import unnamed.MutableNonNullLiveData;
import unnamed.NewsDataSource;
import unnamed.NonNullLiveData;
import unnamed.PackageInfoCache;
import unnamed.PersonalizedNewsRepository;
import unnamed.NewsVisibilityProvider;
import unnamed.SuggestionsLoader;
import unnamed.StartPageLongClickListener;
import unnamed.SponsoredStore;
import unnamed.Supplier2;
import unnamed.TabManager;
import unnamed.TaskExecutor;

/**
 * Lazy holder for the feed start page. The constructor only stores references; nothing is built
 * until create().
 */
public final class FeedAspectProvider extends LazyValue {
    public final BrowserActivity activity;
    public final ToolbarController toolbar;
    public final TabManager newsSource;
    public final BrowserEventSink sessionSource;
    public final NewsDataSource tabsSource;
    public final NewsFacade newsFacade;
    public final TaskExecutor bookmarksSource;
    public final HistoryProvider historySource;
    public final PackageInfoCache downloadsSource;
    public final PersonalizedNewsRepository sitesSource;
    public final SuggestedSitesManager suggestedSitesManager;
    public final SuggestionsLoader searchSource;
    public final SponsoredStore startPageSource;
    public final FeedStartPage.FeedHost aspectFactory;
    public final Supplier2 eventSource;
    public final NonNullLiveData liveSource;
    public final FeedButtonStrip.FeedButtonStripHost liveScoreSource;
    public final NonNullLiveData liveScoreSourceAlt;
    public final Supplier2 adSource;
    public final SettingsManager settingsManager;
    public final NewsVisibilityProvider prefsSource;
    public final CloseRateLimiter clockSource;
    public final View.OnLongClickListener longClickListener;
    public final LiveScoreDependencies liveScoreManager;

    /**
     * Several parameters have narrower types than their fields, for example Dispatcher2 into a
     * TaskExecutor field. Each must stay assignable to its field.
     */
    public FeedAspectProvider(BrowserActivity activity, ToolbarController toolbar, TabManager newsSource, BrowserEventSink sessionSource, NewsDataSource tabsSource, Dispatcher2 bookmarksSource, HistoryProvider historySource, PackageInfoCache downloadsSource, PersonalizedNewsRepository sitesSource, SuggestedSitesManager suggestedSitesManager, SuggestionsLoader searchSource, SponsoredStore startPageSource, SettingsManager settingsManager, NewsVisibilityProvider prefsSource, CloseRateLimiter clockSource, NewsFacade newsFacade, FeedHostImpl aspectFactory, EventSupplier eventSource, MutableNonNullLiveData liveSource, LiveScoreProviderImpl liveScoreSource, MutableNonNullLiveData liveScoreSourceAlt, AdSupplier adSource, LiveScoreDependencies liveScoreManager, StartPageLongClickListener longClickListener) {
        super();
        this.activity = activity;
        this.toolbar = toolbar;
        this.newsSource = newsSource;
        this.sessionSource = sessionSource;
        this.tabsSource = tabsSource;
        this.bookmarksSource = bookmarksSource;
        this.historySource = historySource;
        this.downloadsSource = downloadsSource;
        this.sitesSource = sitesSource;
        this.suggestedSitesManager = suggestedSitesManager;
        this.searchSource = searchSource;
        this.startPageSource = startPageSource;
        this.settingsManager = settingsManager;
        this.prefsSource = prefsSource;
        this.clockSource = clockSource;
        this.newsFacade = newsFacade;
        this.aspectFactory = aspectFactory;
        this.eventSource = eventSource;
        this.liveSource = liveSource;
        this.liveScoreSource = liveScoreSource;
        this.liveScoreSourceAlt = liveScoreSourceAlt;
        this.adSource = adSource;
        this.liveScoreManager = liveScoreManager;
        this.longClickListener = longClickListener;

    }

    @Override
    public Object create() {
        // Arguments must follow FeedStartPage's constructor order. liveSource and
        // liveScoreSourceAlt share a type, as do eventSource and adSource, so a swap there still
        // compiles but wires the wrong source.
        return new FeedStartPage(activity, toolbar, newsSource, sessionSource, tabsSource, bookmarksSource, historySource, downloadsSource, sitesSource, suggestedSitesManager, searchSource, startPageSource, settingsManager, prefsSource, clockSource, newsFacade, aspectFactory, eventSource, liveSource, liveScoreSource, liveScoreSourceAlt, adSource, liveScoreManager, longClickListener);
    }
}
