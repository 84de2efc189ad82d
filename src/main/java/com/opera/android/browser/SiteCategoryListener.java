/*
 * While the setting read at construction is on, each committed, non-reload navigation reported by
 * NetworkTimingTracker looks up the tab's host in the native table held by NativeStoreLoader and
 * stores the returned value in SiteCategoryStore. onSettingChanged keeps the flag current.
 */
package com.opera.android.browser;

import J.N;

import android.text.TextUtils;

import com.opera.android.settings.SettingsManager;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.NativeHandle;
import unnamed.Provider4;
import unnamed.SettingsListener;
import unnamed.SiteCategoryStore;
import unnamed.NativeStoreLoader;
import unnamed.UrlUtils;

public final class SiteCategoryListener implements NetworkTimingTracker.NavigationTimingListener,
									  SettingsListener {

	public final NetworkTimingTracker tabManager;
	public final SettingsManager settings;
	public final Provider4<SiteCategoryStore> categoryProvider;

	public boolean adBlockEnabled;

	public SiteCategoryListener(NetworkTimingTracker tabManager, SettingsManager settings,
						 Provider4<SiteCategoryStore> categoryProvider) {
		this.tabManager = tabManager;
		this.settings = settings;
		this.categoryProvider = categoryProvider;
		this.adBlockEnabled = settings.getBooleanPref("");
		tabManager.listeners.add(this);
		settings.addListener(this);
	}

	@Override
	public void onSettingChanged(String key) {
		if ("".equals(key)) {
			this.adBlockEnabled = settings.getBooleanPref("");
		}
	}

	@Override
	public void onNavigationFinished(BrowserTab tab, NetworkTimingTracker.PendingNavigation pendingNav,
									 long duration, boolean committed) {
		if (committed && !pendingNav.isReload && adBlockEnabled) {
			String url = tab.getUrl();
			AtomicReference<NativeHandle> cacheRef = NativeStoreLoader.instance;
			String host = UrlUtils.getHost(url);
			NativeHandle handle;
			int blockReason;
			// An empty host or no handle in NativeStoreLoader gives -1, which stores nothing.
			if (!TextUtils.isEmpty(host) && (handle = NativeStoreLoader.instance.get()) != null) {
				// Locale.US keeps the lowercasing independent of the device locale, such as
				// Turkish dotted and dotless i.
				String lowerCaseHost = host.toLowerCase(Locale.US);
				// The native lookup table is created on first use and the source data released.
				if (handle.nativePointer == 0L) {
					handle.nativePointer = N.MI0Rv3JF(handle.stringValues);
					handle.stringValues = null;
				}
				blockReason = N.M5b5omst(handle.nativePointer, lowerCaseHost);
			} else {
				blockReason = -1;
			}
			// Only a result other than -1 replaces the stored category.
			if (blockReason != -1) {
				categoryProvider.get().setCategory(blockReason);
			}
		}
	}
}
