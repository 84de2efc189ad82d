/*
 * Stores the turbo-active flag reported by native code in a static field for Java code to read.
 */
package com.opera.android.browser.chromium;

import org.chromium.base.annotations.CalledByNative;

public class ChromiumTurboTesterDelegate
{
	public static boolean turboActive;

	@CalledByNative
	public static void setTurboActive(boolean active)
	{
		turboActive = active;
	}
}
