/*
 * Keeps up to MAX_CLOSED_TABS recently closed tabs, newest first, in recentlyClosed. The list is
 * persisted through RecentTabsStorage as numbered shared-preference slots, while each tab's
 * history goes to its own state file; file work runs as chained tasks queued in pendingOps. Every
 * method that reads or changes the list calls storage.ensureLoaded() first and then saveState().
 * Restoring either opens the saved URL in a new tab or restores its saved history through
 * RestoreTabTask.
 */
package com.opera.android.browser;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

import org.chromium.base.Callback;

import unnamed.AbstractLoader;
import unnamed.CallbackDispatcher4;
import unnamed.ChainedTask;
import unnamed.ClearAllTask;
import androidx.fragment.app.FragmentActivity;
import unnamed.DeepLinkRouter;
import unnamed.Dispatcher2;
import unnamed.Iterators;
import unnamed.NavigationResultCallback;
import unnamed.NewsFeedUtils;
import unnamed.PrefsUtil;
import unnamed.RemoveTask;
import unnamed.RestoreTabTask;
import unnamed.SharedPreferencesSupplier;
import unnamed.TaskExecutor;
import unnamed.LinkedTaskQueue;

public final class RecentlyClosedTabs {
	private static final String STORAGE_ID = "recently_closed_tabs";
	private static final String CLOSED_TABS_STATE_FOLDER = "recently_closed_tabs";

	/**
	 * Caps both the in-memory list and the number of preference slots load() reads, 0 to 14.
	 */
	private static final int MAX_CLOSED_TABS = 15;

	public static final class ClosedTab {
		public final String title;
		public final String url;
		/**
		 * Integer.MIN_VALUE when the stored entry had no tab id; restoreClosedTab then opens the
		 * URL instead of using a state file.
		 */
		public final int tabId;
		public final boolean isPrivate;

		public ClosedTab(String title, int tabId, String url, boolean isPrivate) {
			this.title = title;
			this.url = url;
			this.tabId = tabId;
			this.isPrivate = isPrivate;
		}
	}

	public static final class TabCloseHolder implements Runnable {
		public final Context appContext;
		public final Tab2.SnapshotSource listener;

		public TabCloseHolder(Context context, Tab2.SnapshotSource listener) {
			this.appContext = context.getApplicationContext();
			this.listener = listener;
		}

		/**
		 * Writes the closed tab's history to its state file (named by the tab id), off the main
		 * thread; RestoreTabTask reads it back.
		 */
		@Override
		public void run() {
			File file = getStateFile(this.appContext, this.listener.getSnapshotId());
			file.getParentFile().mkdirs();
			try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
				this.listener.writeSnapshot(out);
			} catch (IOException e) {
				file.delete();
			}
		}
	}

	/**
	 * Carries the context, listener, entry and result callback shared by the RestoreTabTask and
	 * CallbackDispatcher4 steps of one restore.
	 */
	public static final class TabRestoreRequest {
		public final Context appContext;
		public final BrowserStrings listener;
		public final ClosedTab closedTab;
		public final Callback<HistorySnapshot> callback;

		public TabRestoreRequest(Context context, BrowserStrings listener,
						  ClosedTab closedTab,
						  NavigationResultCallback callback) {
			this.appContext = context.getApplicationContext();
			this.listener = listener;
			this.closedTab = closedTab;
			this.callback = callback;
		}
	}

	public final ArrayDeque<ClosedTab> recentlyClosed = new ArrayDeque<>();
	public final RecentTabsStorage storage;
	public final Context context;
	public final TaskExecutor taskRunner;
	public final LinkedTaskQueue<Void> pendingOps = new LinkedTaskQueue<>();
	public final TabFactory tabStore;
	/**
	 * Set to null by RecentTabsCleaner.onDestroy when the tab manager goes away.
	 */
	public TabManager registry;

	public RecentlyClosedTabs(FragmentActivity hostContext, Dispatcher2 dispatcher,
			TabManager tabRegistry, TabFactory tabStore) {
		this.context = hostContext;
		this.registry = tabRegistry;
		this.tabStore = tabStore;
		this.taskRunner = dispatcher;
		this.storage = new RecentTabsStorage(hostContext, dispatcher);
		// Loading starts here but may finish later; onLoaded replaces the whole list, which is why
		// each mutator calls ensureLoaded() before changing it.
		this.storage.requestLoad();
		this.registry.addListener(new RecentTabsCleaner(this));
	}

	/**
	 * The second argument is a tab id, as stored by addClosedTab and used by TabCloseHolder; all
	 * state files share one folder under the app's files directory.
	 */
	public static File getStateFile(Context context, int position) {
		return new File(
				new File(context.getFilesDir() + "/" + CLOSED_TABS_STATE_FOLDER),
				NewsFeedUtils.concatInt("state", position));
	}

	/**
	 * A closed tab goes first in the list, its history into its state file; the oldest entries
	 * beyond MAX_CLOSED_TABS are dropped with their files. Private tabs and tabs with no history
	 * are not kept.
	 */
	public void addClosedTab(Tab tab) {
		Tab2.SnapshotSource state = tab.getState();
		if (state == null || tab.isIncognito()) {
			return;
		}
		this.storage.ensureLoaded();
		Tab2.SnapshotSource.TitledUrl entry = state.getEntry();
		this.recentlyClosed.addFirst(new ClosedTab(entry.title, state.getSnapshotId(), entry.url, false));
		// With 15 entries, adding one makes 16; the last (oldest) is removed and a RemoveTask is
		// queued for its id.
		while (this.recentlyClosed.size() > MAX_CLOSED_TABS) {
			removeAt(this.recentlyClosed.removeLast().tabId);
		}
		// Saved after trimming, so the stored list never has more than 15 entries.
		saveState();

		// The history write is queued behind earlier file tasks in pendingOps.
		ChainedTask.ChainBuilder<Void, Void> chainBuilder = this.taskRunner.postOnMain(new TabCloseHolder(this.context, state));
		this.pendingOps.add(Iterators.buildChain(chainBuilder, chainBuilder));
	}

	public void clearRecentlyClosed() {
		this.storage.ensureLoaded();
		if (!this.recentlyClosed.isEmpty()) {
			this.recentlyClosed.clear();
			saveState();
		}

		// ClearAllTask is queued even when the list was already empty.
		ClearAllTask clearAllTask = new ClearAllTask(this, 12);
		ChainedTask.ChainBuilder<Void, Void> chainBuilder = this.taskRunner.postOnMain(clearAllTask);
		ChainedTask<Void, Void> pendingOp = Iterators.buildChain(chainBuilder, chainBuilder);
		this.pendingOps.add(pendingOp);
	}

	/**
	 * Only queues file removal for the given id; the list itself is not changed here.
	 */
	public void removeAt(int position) {
		RemoveTask removeTask = new RemoveTask(this, position);
		ChainedTask.ChainBuilder<Void, Void> chainBuilder = this.taskRunner.postOnMain(removeTask);
		ChainedTask<Void, Void> pendingOp = Iterators.buildChain(chainBuilder, chainBuilder);
		this.pendingOps.add(pendingOp);
	}

	public void restoreClosedTab(ClosedTab closedTab, Tab activeTab,
								 int destinationPosition, BrowserStrings listener) {
		this.storage.ensureLoaded();
		// ClosedTab does not override equals, so this removes the very object passed in; a copy
		// with the same fields would not match.
		this.recentlyClosed.remove(closedTab);
		saveState();

		// Entries without a saved tab id are reopened from their URL in a new tab.
		if (closedTab.tabId == Integer.MIN_VALUE) {
			BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(closedTab.url, DeepLinkRouter.Link, true);
			request.setNewTab(true);
			request.position = destinationPosition;
			// activeTab must be non-null here; its id becomes the opener of the new tab.
			request.openerTabId = activeTab.getId();
			NewsFeedUtils.postNewTask(request);
		} else {
			NavigationResultCallback navigationCallback = new NavigationResultCallback(this, closedTab, activeTab, destinationPosition);
			TabRestoreRequest restoreRequest = new TabRestoreRequest(this.context, listener, closedTab, navigationCallback);
			// RestoreTabTask runs first and CallbackDispatcher4 is chained after it, both working
			// on the same restoreRequest.
			ChainedTask.ChainBuilder chainBuilder = this.taskRunner.submitMain(new RestoreTabTask(restoreRequest, 0));
			chainBuilder.chainTo(this.taskRunner.submit(new CallbackDispatcher4(restoreRequest, 0)));
			ChainedTask pendingOp = new ChainedTask<>(chainBuilder);
			this.pendingOps.add(pendingOp);
		}
	}

	public void saveState() {
		// A copy is handed over so later changes to recentlyClosed do not alter the pending save.
		Deque<ClosedTab> snapshot = new ArrayDeque<>(this.recentlyClosed);
		this.storage.requestSave(snapshot);
	}

	public final class RecentTabsStorage extends AbstractLoader {
		public final SharedPreferencesSupplier prefsStore;

		public RecentTabsStorage(FragmentActivity hostContext, Dispatcher2 dispatcher) {
			super(dispatcher);
			this.prefsStore = PrefsUtil.create(hostContext, dispatcher, STORAGE_ID);
		}

		@Override
		public final void onLoaded(Object data) {
			Deque<ClosedTab> entries = (Deque<ClosedTab>) data;
			RecentlyClosedTabs parent = RecentlyClosedTabs.this;
			parent.recentlyClosed.clear();
			// A null load result leaves the list empty.
			if (entries != null) {
				parent.recentlyClosed.addAll(entries);
			}
		}

		@Override
		public final Object load() throws IOException {
			SharedPreferences prefs = this.prefsStore.get();
			Deque<ClosedTab> result = new ArrayDeque<>();

			for (int i = 0; i < MAX_CLOSED_TABS; i++) {
				String title = prefs.getString("recently_closed_tabs_item_title_" + i, "");
				String url = prefs.getString("recently_closed_tabs_item_url_" + i, "");
				int tabId = prefs.getInt("recently_closed_tabs_item_tab_id_" + i, Integer.MIN_VALUE);
				// Slots with no URL are skipped and the rest close up, so gaps in stored slots do
				// not appear in the list; a missing tab id gives Integer.MIN_VALUE.
				if (!TextUtils.isEmpty(url)) {
					result.add(new ClosedTab(title, tabId, url, false));
				}
			}
			return result;
		}

		@Override
		public final void save(Object data) throws IOException {
			Deque<ClosedTab> entries = (Deque<ClosedTab>) data;
			SharedPreferences.Editor editor = this.prefsStore.get().edit();
			// Clearing first removes slots beyond the new size: shrinking from 3 entries to 2
			// drops every slot-2 key. apply() writes asynchronously.
			editor.clear();
			if (entries != null) {
				int i = 0;
				for (ClosedTab entry : entries) {
					editor.putString(NewsFeedUtils.concatInt("recently_closed_tabs_item_title_", i), entry.title);
					editor.putString("recently_closed_tabs_item_url_" + i, entry.url);
					editor.putInt("recently_closed_tabs_item_tab_id_" + i, entry.tabId);
					i++;
				}
			}
			editor.apply();
		}
	}
}
