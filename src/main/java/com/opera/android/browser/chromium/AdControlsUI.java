/*
 * Answers native queries about ad controls with fixed values (empty arrays, a two-slot array and
 * an empty string) and takes native updates of server data, SDK lists and settings without acting
 * on them.
 */
package com.opera.android.browser.chromium;

import org.chromium.base.annotations.CalledByNative;

public class AdControlsUI
{
	@CalledByNative
	public static String[] getStatus()
	{
		return new String[0];
	}

	@CalledByNative
	public static void updateServerData(boolean fetchData, String downloadList)
	{}

	@CalledByNative
	public static String[] getSettings()
	{
		return new String[0];
	}

	@CalledByNative
	public static String[] getServerData()
	{
		// Unlike the other getters, this returns two slots, both null.
		return new String[2];
	}

	@CalledByNative
	public static void updateSdks(String[] filterLists, String[] downloadLists)
	{}

	@CalledByNative
	public static void updateSettings(String[] propNames, String[] propValues)
	{}

	@CalledByNative
	public static String[] getSdks()
	{
		return new String[0];
	}

	@CalledByNative
	public static String getAdxUid()
	{
		// An empty string, not null.
		return "";
	}
}
