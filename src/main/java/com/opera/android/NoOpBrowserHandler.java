/*
 * Download handler that ignores every request and download and reports itself disabled;
 * BrowserActivity2 uses it by default.
 */
package com.opera.android;

import com.opera.android.downloads.DownloadItem;

import unnamed.DownloadHandler;

public final class NoOpBrowserHandler implements DownloadHandler {

	@Override
	public final void onRequest(String s0) {}

	@Override
	public final void onRequest(String s0, String s1) {}

	@Override
	public final void onDownload(DownloadItem item) {}

	@Override
	public final boolean isEnabled() {
		return false;
	}
}
