package com.opera.android.browser.chromium;

import J.N;

/**
 * The engine's cookie manager of the regular profile. The engine's cookie calls (reading the
 * cookies of a URL) take its native handle.
 */
public class CookieManager
{
	public final long nativeCookieManager;

	public CookieManager()
	{
		nativeCookieManager = N.MsCSn2Ct();
	}
}
