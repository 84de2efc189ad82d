/*
 * Finds which installed app, if any, can open a URL and tracks that answer for the active tab. Tab
 * switches reach onActiveTabChanged through ActiveTabListener; it drops the previous result,
 * cancels the in-flight lookup and starts a new chained lookup whose task is kept in
 * pendingRequest. currentApp holds the latest answer, resolveAsync serves other callers from it or
 * with a separate lookup, and getCurrentExternalApp returns it only while it still matches the
 * active tab. resolveExternalApp does the actual PackageManager query and builds the result.
 */
package com.opera.android.browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import com.opera.android.requests.RequestManager;

import unnamed.AppContextHolder;
import unnamed.CallbackAdapter6;
import unnamed.ChainedTask;
import unnamed.Dispatcher2;
import unnamed.IntentResolver;
import unnamed.IntentUtils;
import unnamed.PrefsUtil;
import unnamed.ResolveCallbackTask;
import unnamed.ResolveInfoFilter;
import unnamed.ResolveTask;
import unnamed.SchemeUtils;
import unnamed.SharedPreferencesSupplier;
import unnamed.TabListenerAdapter;
import unnamed.TaskExecutor;
import unnamed.ValueLiveData;

public final class ExternalAppHandler {
	public static final class ExternalAppInfo {
		public final String url;
		public final Intent intent;
		public final Drawable icon;
		public final CharSequence label;
		public final String packageName;

		public ExternalAppInfo(String url, Intent intent,
								Drawable icon,
								CharSequence charSequence,
								String packageName) {
			this.url = url;
			this.intent = intent;
			this.icon = icon;
			this.label = charSequence;
			this.packageName = packageName;
		}
	}

	/**
	 * Builds a VIEW intent for the URL in the BROWSABLE category, marked with the
	 * externally_handled extra, and resolves it; the result is non-null only when an activity was
	 * found and ResolveInfoFilter keeps it, in which case the app's icon, label and package are
	 * read from PackageManager and the intent is kept for launching.
	 */
	public static ExternalAppHandler.ExternalAppInfo resolveExternalApp(String url) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse(url));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addCategory("android.intent.category.BROWSABLE");
		HashSet handledIntents = IntentUtils.ALLOWED_SCHEMES;
		intent.putExtra("externally_handled", true);

		ExternalAppInfo resolvedApp = null;
		ResolveInfo resolveInfo = IntentResolver.resolve(intent, 65600);
		if (resolveInfo != null
				&& resolveInfo.activityInfo != null
				&& !ResolveInfoFilter.filter(Arrays.asList(resolveInfo)).isEmpty()) {
			PackageManager packageManager = AppContextHolder.context.getPackageManager();
			Drawable icon = resolveInfo.loadIcon(packageManager);
			CharSequence label = packageManager.getApplicationLabel(resolveInfo.activityInfo.applicationInfo);
			String packageName = resolveInfo.activityInfo.packageName;
			resolvedApp = new ExternalAppInfo(url, intent, icon, label, packageName);
		}

		return resolvedApp;
	}

	public final ValueLiveData<ExternalAppInfo> currentApp = new ValueLiveData<>();
	public final SharedPreferencesSupplier preferences;
	public final TabManager browserTabs;
	public final TaskExecutor taskRunner;
	public final RequestManager requests;
	public String lastUrl;
	/**
	 * The lookup started by the latest tab switch; it is cancelled and cleared when the active tab
	 * moves to another URL.
	 */
	public ChainedTask<String, ExternalAppInfo> pendingRequest;

	public ExternalAppHandler(TabManager browserTabs, Dispatcher2 taskRunner, Context appContext,
			RequestManager requests) {
		this.preferences = PrefsUtil.create(appContext, taskRunner, "open_in_app_count");
		this.browserTabs = browserTabs;
		this.taskRunner = taskRunner;
		this.requests = requests;
		browserTabs.addListener(new ActiveTabListener(this));
		browserTabs.addTabObserver(new TabListenerAdapter(this));
	}

	public static void onActiveTabChanged(ExternalAppHandler owner, Tab activeTab) {
		String tabUrl = activeTab.getUserAgent();
		// A repeated switch to a tab at the same URL keeps the current result and lookup. On the
		// first call lastUrl is null, so nothing is cancelled or cleared.
		if (owner.lastUrl != null) {
			if (owner.lastUrl.equals(tabUrl)) {
				return;
			}

			ChainedTask<String, ExternalAppInfo> request = owner.pendingRequest;
			if (request != null) {
				request.cancel(false);
				owner.pendingRequest = null;
			}

			// currentApp is emptied so observers see no app while the new URL is being resolved.
			owner.currentApp.setValue(null);
		}

		owner.lastUrl = tabUrl;
		ArrayList schemes = SchemeUtils.schemes;
		String scheme = Uri.parse(tabUrl).getScheme();
		// Only schemes SchemeUtils accepts are looked up; for other schemes lastUrl is still
		// updated but no lookup starts.
		if (SchemeUtils.isSupported(scheme)) {
			ChainedTask.ChainBuilder<String, ExternalAppInfo> resolveChain = owner.taskRunner.submit(new CallbackAdapter6(0));

			ResolveTask resolveTask = new ResolveTask(owner, 0, tabUrl);
			resolveChain.chainTo(owner.taskRunner.submitBackground(resolveTask));

			// The running chain is kept so the next URL change can cancel it.
			owner.pendingRequest = resolveChain.buildAndRun(tabUrl);
		}
	}

	public void resolveAsync(String url, Callback<ExternalAppInfo> callback) {
		ArrayList schemes = SchemeUtils.schemes;
		String scheme = Uri.parse(url).getScheme();
		if (SchemeUtils.isSupported(scheme)) {
			ExternalAppInfo currentAppInfo = this.currentApp.getValue();
			// A cached answer for the same URL is handed to the callback at once, without starting
			// a lookup.
			if (currentAppInfo != null && currentAppInfo.url.equals(url)) {
				callback.onResult2(currentAppInfo);
			} else {
				CallbackAdapter6 adapter = new CallbackAdapter6(0);
				ChainedTask.ChainBuilder<String, ExternalAppInfo> resolveChain = this.taskRunner.submit(adapter);

				// This lookup is not stored in pendingRequest, so a tab switch does not cancel it;
				// the cached value, possibly null or for another URL, is passed along to the task.
				ResolveCallbackTask resolveCallbackTask = new ResolveCallbackTask(url, callback, currentAppInfo);
				resolveChain.chainTo(this.taskRunner.submitBackground(resolveCallbackTask));

				resolveChain.buildAndRun(url);
			}
		} else {
			// Unsupported schemes answer null at once.
			callback.onResult2(null);
		}
	}

	public ExternalAppInfo getCurrentExternalApp() {
		ExternalAppInfo info = this.currentApp.getValue();
		if (info != null) {
			Tab currentTab = this.browserTabs.activeTab;
			// The cached answer is stale once the active tab shows another URL or there is no
			// active tab; both cases return null.
			boolean urlMatches = currentTab != null && info.url.equals(currentTab.getUserAgent());
			if (urlMatches) {
				return info;
			}
		}
		return null;
	}
}
