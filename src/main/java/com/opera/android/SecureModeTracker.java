/*
 * Decides whether the browser shows a secure mode and reports each change to observers. Page-load
 * events set currentState through SettingsListener. Tab security changes and tab selection set
 * pendingState through NavigationListener. After each update, notifyObservers merges the two into
 * one State for every observer.
 */
package com.opera.android;

import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.PageSecurityInfo;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.browser.UrlMangler;

import unnamed.Iterators;
import unnamed.ListenerList;
import unnamed.PageLoadTracker;
import unnamed.LoadTask;

public final class SecureModeTracker {

	public final ListenerList<StateObserver> observers;
	public State currentState;
	public State pendingState;


	public SecureModeTracker(TabManager tabManager, PageLoadTracker pageLoadTracker) {
		this.observers = new ListenerList<>();
		// Starts as DEFAULT with pendingState INSECURE, so the first notification reports DEFAULT.
		this.currentState = State.DEFAULT;
		this.pendingState = State.INSECURE;

		// Both listeners are registered here, so events reach the tracker from construction on.
		pageLoadTracker.listeners.add(new SettingsListener());
		tabManager.addTabObserver(new NavigationListener());
	}

	/**
	 * For example, with current DEFAULT and a pending secure reader state, observers get the
	 * pending state. A secure current state from loading is sent whatever is pending.
	 */
	public final void notifyObservers() {
		// A secure current state wins; otherwise a pending navigation state overrides it.
		State state = (currentState.isSecure || (pendingState == State.INSECURE))
				? currentState : pendingState;
		ListenerList<StateObserver> observers = this.observers;
		for (ListenerList.Cursor c = Iterators.iterate(observers, observers); c.hasNext();) {
			((StateObserver) c.next()).onStateChanged(state);
		}
	}

	public interface StateObserver {
		void onStateChanged(State state);
	}

	/**
	 * INSECURE and DEFAULT differ only in isExplicit. notifyObservers compares pendingState with
	 * INSECURE by identity, so a fresh all-false State would not count as INSECURE.
	 */
	public static final class State {
		public static final State INSECURE = new State(false, false, false);
		public static final State DEFAULT = new State(false, false, true);

		public final boolean isSecure;
		public final boolean isPrivate;
		public final boolean isExplicit;

		public State(boolean isSecure, boolean isPrivate, boolean isExplicit) {
			this.isSecure = isSecure;
			this.isPrivate = isPrivate;
			this.isExplicit = isExplicit;
		}
	}

	/**
	 * A secure load gives an explicit secure state that keeps the private flag. A non-secure load
	 * or a reset falls back to DEFAULT and drops that flag.
	 */
	public final class SettingsListener implements LoadTask {
		@Override
		public void onLoadingChanged(boolean isPrivate, boolean isSecure) {
			if (isSecure) {
				currentState = new State(isSecure, isPrivate, true);
			} else {
				currentState = State.DEFAULT;
			}
			notifyObservers();
		}

		@Override
		public void onReset() {
			currentState = State.DEFAULT;
			notifyObservers();
		}
	}

	public final class NavigationListener extends EmptyTabObserver {

		@Override
		public void onSecurityChanged(BrowserTab tab, PageSecurityInfo securityInfo) {
			// The page's security level (SecurityLevel ordinal: 1 is SECURE).
			onNavigationChanged(securityInfo.level.ordinal(), tab);
		}

		@Override
		public void onTabSelected(Tab tab) {
			// Selecting a tab reevaluates pendingState from that tab's stored security state.
			onNavigationChanged(tab.getSecurityState().ordinal(), tab);
		}

		public final void onNavigationChanged(int level, Tab tab) {
			boolean isReader = BrowserUtils.isReaderModeUrl(tab.getUrl());
			// A reader-mode URL is secure for any level; otherwise level 1 (SECURE) with an
			// unmangled URL is required.
			boolean isSecure = isReader || level == 1
					&& !UrlMangler.isMangled(tab.getUrl());
			boolean isForwardBackward = level == 3;

			// Level 3 (INSECURE_WARN) always clears the pending state, even for reader-mode URLs.
			if (isSecure && !isForwardBackward) {
				// Pending states built here are never explicit, and isPrivate carries the
				// reader-mode flag. For example, level 1 on an unmangled, non-reader URL gives
				// State(true, false, false).
				pendingState = new State(isSecure, isReader, false);
			} else {
				pendingState = State.INSECURE;
			}
			notifyObservers();
		}
	}
}
