/*
 * Watches tabs and, only while the feed mode is Ofeed, keeps one metadata fetcher per tab id to
 * report each newly loaded ordinary page. onCreate registers the mode and tab listeners and
 * applies the current mode at once. Switching to Ofeed obtains the session from NewsFacade;
 * switching away drops it, cancels every queued fetcher and clears the map. Selecting a tab or a
 * change in its loading state runs updateTabMetadata, which either reports the navigation title at
 * once or schedules the fetcher on the main thread after one second. Destroying a tab cancels and
 * removes its fetcher.
 */
package com.opera.android.feed.ofeed;

import android.text.TextUtils;
import android.util.SparseArray;

import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.news.NewsFacade;
import com.opera.android.ui.UiBridge;
import com.opera.android.utilities.MainThread;
import com.opera.android.vpn.VpnController;

import unnamed.AppFeatures;
import unnamed.FeedMode;
import androidx.lifecycle.LifecycleOwner;
import com.opera.android.browser.NavigationEntry;
import unnamed.OfeedManager;
import unnamed.ShareInfo;
import unnamed.TabMetadataFetcher;
import unnamed.UrlUtils;
import unnamed.ResultRouter;
import unnamed.TabExclusionCheck;

/**
 * Collects page metadata of open tabs while the Ofeed news backend is active.
 */
public class OfeedMetadataCollector extends UiBridge
{
	public final NewsFacade newsFacade;
	public final AppFeatures modeManager;
	public final ModeChangeListener modeListener = new ModeChangeListener();

	public final TabManager tabManager;
	public final TabEventListener tabListener = new TabEventListener();

	public final VpnController vpnManager;

	/**
	 * Keyed by tab id. Entries stay until their tab is destroyed or the mode leaves Ofeed.
	 */
	public final SparseArray<TabMetadataFetcher> metadataFetchers = new SparseArray<>();

	/**
	 * Set when Ofeed mode is entered and cleared when it is left; updateTabMetadata returns early
	 * while this is null.
	 */
	public OfeedManager ofeedSession;


	public OfeedMetadataCollector(NewsFacade newsFacade,
	                              AppFeatures modeManager,
	                              TabManager tabManager,
	                              VpnController vpnManager)
	{
		this.newsFacade = newsFacade;
		this.modeManager = modeManager;
		this.tabManager = tabManager;
		this.vpnManager = vpnManager;
	}

	@Override
	public final void onDestroy(LifecycleOwner owner)
	{
		owner.getLifecycle().removeObserver(this);
		tabManager.removeTabObserver(tabListener);
		modeManager.removeListener(modeListener);
	}

	@Override
	public final void onCreate(LifecycleOwner owner)
	{
		modeManager.addListener(modeListener);
		tabManager.addTabObserver(tabListener);
		// refresh runs before the mode is read. Calling onModeChanged directly makes the current
		// mode take effect without waiting for a change event.
		modeManager.refresh();
		onModeChanged(modeManager.mode);
	}

	public final void onModeChanged(FeedMode newMode)
	{
		// Both branches also test ofeedSession, so a repeated event for the same mode does
		// nothing.
		if (newMode == FeedMode.Ofeed && ofeedSession == null)
		{
			ofeedSession = newsFacade.getLegacyBackend();
		}
		else if (newMode != FeedMode.Ofeed && ofeedSession != null)
		{
			ofeedSession = null;

			for (int i = 0; i < metadataFetchers.size(); i++)
			{
				TabMetadataFetcher worker = metadataFetchers.valueAt(i);
				// Queued delayed runs are cancelled before the map is cleared; otherwise they
				// would still run on the main thread.
				MainThread.removeCallbacks(worker);
			}
			metadataFetchers.clear();
		}
	}

	public static void updateTabMetadata(OfeedMetadataCollector self, Tab tab)
	{
		if (self.ofeedSession == null)
			return;

		SparseArray<TabMetadataFetcher> workers = self.metadataFetchers;

		TabMetadataFetcher worker = workers.get(tab.getId());
		if (worker == null)
		{
			worker = new TabMetadataFetcher(new ResultRouter(self, 8), new TabExclusionCheck(self, 15), tab);

			workers.put(tab.getId(), worker);
		}

		Tab workerTab = worker.tab;
		boolean isPrivate = workerTab.isPrivate();
		boolean handled = false;
		String url;
		// Only ordinary, fully loaded web pages are considered
		if (isPrivate || worker.isExcluded.apply(workerTab) || workerTab.isLoading() || workerTab.isCrashed()
				|| TextUtils.isEmpty(url = workerTab.getUrl()) || UrlUtils.isOperaPage(url) || UrlUtils.isSpecialPage(url))
		{
			url = null;
		}
		if (url == null)
		{
			// Resetting lastUrl to empty means a later visit to the same URL counts as new and is
			// reported again.
			worker.lastUrl = "";
		}
		else if (!worker.lastUrl.equals(url))
		{
			// Recording the URL first means each URL is handled once until it changes. For
			// example, a second loading event for the same article does nothing.
			worker.lastUrl = url;
			NavigationEntry entry = workerTab.getNavigationEntry();
			if (entry != null)
			{
				String title = entry.getTitle();
				if (!TextUtils.isEmpty(title))
				{
					// A non-empty navigation title is reported at once, with an empty second
					// field.
					ShareInfo metadata = new ShareInfo(title, "");
					worker.callback.onResult(metadata);
					handled = true;
				}
			}
			if (!handled)
			{
				// Without a title, the fetcher is queued instead. Removing it first keeps at most
				// one pending run per fetcher, and that run comes 1000 ms later.
				MainThread.removeCallbacks(worker);
				MainThread.postDelayed(worker, 1000L);
			}
		}
	}

	public final class ModeChangeListener implements AppFeatures.Listener
	{
		@Override
		public final void onFeedModeChanged(FeedMode mode)
		{
			onModeChanged(mode);
		}
	}

	public final class TabEventListener extends EmptyTabObserver
	{
		@Override
		public final void onTabDestroyed(Tab tab)
		{
			SparseArray<TabMetadataFetcher> workers = metadataFetchers;

			TabMetadataFetcher worker = workers.get(tab.getId());
			if (worker != null)
			{
				MainThread.removeCallbacks(worker);
				// Fetchers are removed only here or when Ofeed mode is left, so this stops the map
				// keeping entries for closed tabs.
				workers.delete(tab.getId());
			}
		}

		@Override
		public final void onTabSelected(Tab tab)
		{
			updateTabMetadata(OfeedMetadataCollector.this, tab);
		}

		@Override
		public final void onLoadingChanged(BrowserTab tab, boolean loading, boolean toDifferentDocument)
		{
			updateTabMetadata(OfeedMetadataCollector.this, tab);
		}
	}
}
