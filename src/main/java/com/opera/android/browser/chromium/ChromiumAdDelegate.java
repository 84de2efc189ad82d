/*
 * Keeps the native ad and tracker blockers in step with the user's settings and handles native
 * reports of blocked ads and trackers. The constructor pushes the current settings once and then
 * listens, so a later change to any of the three relevant keys resends all three flags. Block
 * reports add to the app-wide totals in StatsManager and to the reporting content's
 * NavigationStats, whose listeners receive the new page total; ad reports may also offer ad-block
 * onboarding on a non-private tab.
 */
package com.opera.android.browser.chromium;

import J.N;

import android.content.Context;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity2;
import com.opera.android.browser.Tab;
import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.settings.SettingsManager;

import java.util.Locale;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.content_public.browser.WebContents;

import unnamed.AdBlockPromo;
import unnamed.AppServices;
import unnamed.PromoTabObserver;
import unnamed.SettingsListener;
import unnamed.StatsManager;

public class ChromiumAdDelegate
implements SettingsListener
{
	public final SettingsManager settingsManager;

	public ChromiumAdDelegate(SettingsManager settingsManager)
	{
		this.settingsManager = settingsManager;
		// Sent before registering, so native code has the settings even if none ever changes.
		applyAdSettings();
		settingsManager.addListener(this);
	}

	@CalledByNative
	public static void onBadAdList(long size)
	{
		// Locale.ROOT keeps the digits ASCII whatever the device locale, e.g. size 1200 gives
		// "size: 1200".
		String message = String.format(Locale.ROOT, "size: %d", size);
		CrashReporter.reportError("Bad adlist", message);
	}

	@CalledByNative
	public static void onAdBlocked(ChromiumContent content, long adsBlocked)
	{
		Context context = AppServices.appContext;
		StatsManager statsManager = StatsManager.getInstance(context);

		// A count of zero leaves the global totals untouched, but the per-page block below still
		// runs and notifies listeners.
		if (adsBlocked > 0)
		{
			StatsManager.AdStatsSerializer adWriteTask = statsManager.adBlockSerializer;
			synchronized (adWriteTask.lock)
			{
				// The count is set and the store flushed while the serializer's lock is held, so
				// another report cannot replace the count in between.
				adWriteTask.pendingCount = adsBlocked;
				statsManager.adBlockStore.flush();
			}
			// The running total is read and written back outside the lock, e.g. a total of 40 and
			// a report of 3 store 43.
			statsManager.setAdBlockCount(statsManager.getAdBlockCount() + adsBlocked);
		}

		if (content != null)
		{
			NavigationStats navigationStats = content.statsHub;
			// Listeners get the page's running total, not the increment: a page at 5 that receives
			// 2 reports 7.
			navigationStats.adBlockCount = navigationStats.adBlockCount + adsBlocked;

			for (NavigationStats.StatsListener adEntry : navigationStats.listeners)
			{
				adEntry.onAdBlocked(navigationStats.adBlockCount);
			}

			WebContents webContents = content.getWebContents();

			if (webContents != null)
			{
				BrowserActivity2 activity2 = BrowserActivity2.fromWebContents(webContents);

				// Only a BrowserActivity can map the contents to a Tab; other activities get no
				// promo handling.
				if (activity2 instanceof BrowserActivity)
				{
					BrowserActivity activity = (BrowserActivity) activity2;
					Tab tab = activity.getTabForContents(webContents);
					if (tab != null)
					{
						// Onboarding is offered only on non-private tabs, with the tab's URL and
						// the activity's night mode helper.
						if (tab.isPrivate())
						{
							tab.removeObserver(new PromoTabObserver(activity));
						}
						else
						{
							AdBlockPromo.showOnboardingIfEligible(activity, tab.getUrl(), activity.getNightModeHelper());
						}
					}
				}
			}
		}
	}

	@CalledByNative
	public static void onTrackerBlocked(ChromiumContent content, long trackersBlocked)
	{
		Context context = AppServices.appContext;
		StatsManager statsManager = StatsManager.getInstance(context);

		if (trackersBlocked > 0)
		{
			StatsManager.TrackerStatsSerializer trackerWriteTask = statsManager.trackerBlockSerializer;
			synchronized (trackerWriteTask.lock)
			{
				trackerWriteTask.pendingCount = trackersBlocked;
				statsManager.trackerBlockStore.flush();
			}
			statsManager.setTrackerBlockCount(statsManager.getTrackerBlockCount() + trackersBlocked);
		}

		if (content != null)
		{
			NavigationStats navigationStats = content.statsHub;
			navigationStats.trackerBlockCount = navigationStats.trackerBlockCount + trackersBlocked;
			for (NavigationStats.StatsListener trackerEntry : navigationStats.listeners)
			{
				trackerEntry.onTrackerBlocked(navigationStats.trackerBlockCount);
			}
		}
	}

	public final void applyAdSettings()
	{
		SettingsManager settings = settingsManager;
		boolean adBlockingEnabled = settings.getAdBlocking();
		boolean acceptableAdsEnabled = settings.getAcceptAcceptableAds();
		boolean trackerBlockEnabled = settings.getBooleanPref("tracker_blocker");

		// All three flags travel together on every change, so native code always receives a
		// complete set.
		N.MoCP7$WI(adBlockingEnabled, acceptableAdsEnabled, trackerBlockEnabled);
	}

	@Override
	public final void onSettingChanged(String key)
	{
		// Any other setting key is ignored.
		if ("ad_blocking".equals(key) ||
				"adblocking_aa".equals(key) ||
				"tracker_blocker".equals(key))
		{
			applyAdSettings();
		}
	}
}
