/*
 * Receives native notices that a site script, ad block, tracker block or banner block override is
 * in use; each handler has an empty body.
 */
package com.opera.android.browser.chromium;

import org.chromium.base.annotations.CalledByNative;

import unnamed.ListenerList;

public class BrowserOverrides
{
	public static final int DEFAULT_OVERRIDE;

	static
	{
		DEFAULT_OVERRIDE = 0;
		new ListenerList<>();
	}

	@CalledByNative
	public static void usingSiteScriptOverride()
	{
	}

	@CalledByNative
	public static void usingAdBlockOverride()
	{
	}

	@CalledByNative
	public static void usingTrackerBlockOverride()
	{
	}

	@CalledByNative
	public static void usingBannerBlockOverride()
	{
	}
}
