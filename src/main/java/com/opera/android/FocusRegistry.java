/*
 * Registry that screens join through addListener and leave through removeListener; FocusStack
 * shows how the current listener is told onShow2 and onHide.
 */
package com.opera.android;

import unnamed.KeyboardShortcuts;

public interface FocusRegistry {

	void removeListener(FocusListener listener);

	void addListener(FocusListener listener);

	public static interface FocusListener {

		boolean onBackPressed2();

		default void onHide() {}

		default KeyboardShortcuts getPopupStyle() {
			return null;
		}

		boolean isBlockingActive();

		default void onShow2() {}

		boolean onBackPressedLate();

		boolean allowsBackNavigation();
	}
}
