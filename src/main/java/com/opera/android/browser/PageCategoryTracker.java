/*
 * Records site categories into SiteCategoryStore while the setting read at construction is on.
 * Committed, non-reload navigations reported by NetworkTimingTracker record the native category
 * string of the tab's URL. A download from a non-secure tab with no back history, with the plain
 * VPN off, records the category only when the download's text matches a block-list entry, either a
 * global name or an entry listed under one of the page's category ids. onSettingChanged keeps the
 * enabled flag current.
 */
package com.opera.android.browser;

import J.N;

import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnController;

import java.util.Locale;
import java.util.Set;

import unnamed.BlockList;
import unnamed.Provider4;
import unnamed.ServiceFactory2;
import unnamed.SettingsListener;
import unnamed.SiteCategoryStore;
import unnamed.StringUtils;
import unnamed.UrlUtils;

public final class PageCategoryTracker extends EmptyTabObserver
		implements NetworkTimingTracker.NavigationTimingListener, SettingsListener {

	public final NetworkTimingTracker tabManager;
	public final SettingsManager settings;
	public final Provider4<SiteCategoryStore> categoryHolder;
	public final TabManager tabRegistry;
	public final Provider4<VpnController> vpnState;
	public final BlockList blockList;

	public boolean enabled;

	public PageCategoryTracker(NetworkTimingTracker tabManager, SettingsManager settings,
						Provider4<SiteCategoryStore> categoryHolder, TabManager tabRegistry,
						ServiceFactory2 vpnState, BlockList blockList) {
		this.tabManager = tabManager;
		this.settings = settings;
		this.categoryHolder = categoryHolder;
		this.tabRegistry = tabRegistry;
		this.vpnState = vpnState;
		this.blockList = blockList;
		this.enabled = settings.getBooleanPref("");
		tabRegistry.addTabObserver(this);
		settings.addListener(this);
		tabManager.listeners.add(this);
	}

	@Override
	public void onSettingChanged(String key) {
		if ("".equals(key)) {
			this.enabled = settings.getBooleanPref("");
		}
	}

	@Override
	public void onNavigationFinished(BrowserTab tab, NetworkTimingTracker.PendingNavigation request,
									 long duration, boolean committed) {
		if (committed && !request.isReload && enabled) {
			String category = N.MfdpAXw7(tab.getUrl2());
			categoryHolder.get().recordUrl(category);
		}
	}

	@Override
	public void onDownloadRequested(BrowserTab tab, String url, String filename,
									String mimeType, String contentDisposition) {
		if (enabled && !tab.isSecure() && !tab.isInitialized() && !tab.canGoBack()
				&& !tab.isClosed2()
				&& !this.vpnState.get().isPlainVpnOn()) {
			String pageUrl = tab.getUrl();
			if (UrlUtils.isCategorizable(pageUrl, true)) {
				String category = N.MfdpAXw7(tab.getUrl2());
				// Pages the native lookup could not categorize are skipped before any block-list
				// work.
				if ("unavailable".equals(category) || "uncategorized".equals(category)) {
					return;
				}

				// The first non-blank of the four strings is matched against the block lists.
				String[] filenames = new String[] {url, filename, mimeType, contentDisposition};
				String lowerCaseUrl = "";
				for (int i = 0; i < 4; ++i) {
					String trimmed = filenames[i].trim();
					if (!trimmed.isEmpty()) {
						lowerCaseUrl = trimmed.toLowerCase(Locale.ROOT);
						break;
					}
				}

				boolean matchFound = false;
				BlockList.Rules blockLists = this.blockList.current();
				if (containsAnyEntry(lowerCaseUrl, blockLists.names)) {
					matchFound = true;
				} else {
					// The category string is a ';'-separated list; parts that are not integers or
					// are below 100 are ignored. For example "5;101" checks only the entries under
					// 101, and the loop stops at the first list that matches.
					for (String type : StringUtils.split(';', category, true)) {
						int typeId;
						try {
							typeId = Integer.parseInt(type);
						} catch (NumberFormatException ex) {
							continue;
						}

						if (typeId >= 100 && containsAnyEntry(lowerCaseUrl, blockLists.byCategory.get(typeId))) {
							matchFound = true;
							break;
						}
					}
				}

				if (matchFound) {
					categoryHolder.get().recordCategory(category);
				}
			}
		}
	}

	/**
	 * Substring match, not equality: "setup.exe" matches an entry "setup". A null set, such as a
	 * category with no list, yields false.
	 */
	public static boolean containsAnyEntry(String text, Set<String> entries) {
		if (entries != null) {
			for (String entry : entries) {
				if (text.contains(entry)) {
					return true;
				}
			}
		}
		return false;
	}
}
