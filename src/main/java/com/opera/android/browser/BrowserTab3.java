/*
 * Declares the tab operations a page implementation supplies, with defaults for navigation events,
 * saved state and scale factor: no state (null) and ScaleFactor.TRANSPARENT unless an
 * implementation overrides them.
 */
package com.opera.android.browser;

import android.os.Parcelable;

import unnamed.ScaleFactor;

public interface BrowserTab3 {
	interface BrowserTabListener {
	}

	default void onNavigationEvent(BrowserTabListener listener) {
	}

	default Parcelable getState() {
		return null;
	}

	default ScaleFactor getScaleFactor() {
		return ScaleFactor.TRANSPARENT;
	}

	void onResume();

	String getId();

	void goBack();

	void goForward();

	void reload();

	void stop();

	boolean isActive();

	void destroy();

	void hideUi();

	void onPause();

	void show();

	void hide();

	String getTitle();

	String getUrl();

	OperaPageRootView getView();

	boolean tryClose(boolean tryClose);
}
