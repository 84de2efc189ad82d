/*
 * Lets native code build and read Java NavigationEntry objects and query a NavigationHistory.
 * createNavigationEntry wraps its arguments in an anonymous entry whose values never change, and
 * the static getters read values back through the NavigationEntry interface, so they also work on
 * entries from other implementations.
 */
package com.opera.android.browser.chromium;

import com.opera.android.browser.NavigationEntry;
import com.opera.android.browser.NavigationHistory;

import org.chromium.base.annotations.CalledByNative;

public class NavigationHistoryBridge
{
	@CalledByNative
	public static NavigationEntry createNavigationEntry(int index, String url, String virtualUrl, String title, boolean overridingUserAgent, byte[] serializedEntry, byte[] extraData)
	{
		// The mapping is positional: getOriginalUrl returns virtualUrl, isUserInitiated returns
		// overridingUserAgent and getPostData returns extraData; the static getters below call
		// those same methods, so a round trip returns the values passed in.
		return new NavigationEntry()
		{
			@Override
			public final int getId()
			{
				// The id is the index passed in, not a separately assigned id.
				return index;
			}

			@Override
			public final String getUrl()
			{
				return url;
			}

			@Override
			public final String getOriginalUrl()
			{
				return virtualUrl;
			}

			@Override
			public final String getTitle()
			{
				return title;
			}

			@Override
			public final boolean isUserInitiated()
			{
				return overridingUserAgent;
			}

			@Override
			public final byte[] getPageState()
			{
				// The arrays are returned as the same references, so later changes to them show
				// through the entry.
				return serializedEntry;
			}

			@Override
			public final byte[] getPostData()
			{
				return extraData;
			}

			@Override
			public final boolean isValid()
			{
				// Entries built here always report themselves valid.
				return true;
			}
		};
	}

	@CalledByNative
	public static String getVirtualUrl(NavigationEntry entry)
	{
		return entry.getOriginalUrl();
	}

	@CalledByNative
	public static byte[] getUserData(NavigationEntry entry)
	{
		return entry.getPostData();
	}

	@CalledByNative
	public static byte[] getPageState(NavigationEntry entry)
	{
		return entry.getPageState();
	}

	@CalledByNative
	public static String getTitle(NavigationEntry entry)
	{
		return entry.getTitle();
	}

	@CalledByNative
	public static boolean getIsOverridingUserAgent(NavigationEntry entry)
	{
		return entry.isUserInitiated();
	}

	@CalledByNative
	public static String getUrl(NavigationEntry entry)
	{
		return entry.getUrl();
	}

	@CalledByNative
	public static int getEntryCount(NavigationHistory history)
	{
		return history.getEntryCount();
	}

	@CalledByNative
	public static NavigationEntry getEntryAtIndex(NavigationHistory history, int index)
	{
		// Index bounds are whatever getEntryAtIndex enforces.
		return history.getEntryAtIndex(index);
	}

	@CalledByNative
	public static int getCurrentEntryIndex(NavigationHistory history)
	{
		return history.getCurrentEntryIndex();
	}
}
