package com.opera.android.browser.chromium;

import org.chromium.base.annotations.CalledByNative;

import unnamed.ActivityWrapper;
import unnamed.CachedProvider;
import unnamed.AppStateProviderFactory;

public class OperaBrowserContext
{
	public static final CachedProvider discardSessionCookies;
	public final boolean offTheRecordFlag;
	/** The engine's native browser context for this one (its download pause manager is looked up by it); the engine sets it. */
	public long nativeHandle;

	public OperaBrowserContext(boolean offTheRecordFlag)
	{
		this.offTheRecordFlag = offTheRecordFlag;
	}

	@CalledByNative
	public final boolean isOffTheRecord()
	{
		return offTheRecordFlag;
	}

	@CalledByNative
	public static boolean shouldDiscardSessionCookiesAtStartup(boolean discardSessionCookies)
	{
		// An explicit request wins; otherwise the cached provider's value decides.
		if (discardSessionCookies)
		{
			return true;
		}
		// Unboxing throws NullPointerException if the provider yields null.
		return (Boolean) OperaBrowserContext.discardSessionCookies.get();
	}

	static
	{
		AppStateProviderFactory factory = new AppStateProviderFactory(2);
		Object wrapper = ActivityWrapper.instance;
		discardSessionCookies = new CachedProvider<>(factory);
	}
}
