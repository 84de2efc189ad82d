/*
 * Mirrors the light status bar flag of the activity's window onto a second window. The constructor
 * registers a visibility listener with the activity, which must be a WindowEventDispatcher, and
 * syncs once at once.
 */
package com.opera.android;

import android.view.View;
import android.view.Window;

import unnamed.VisibilityListener;

public final class SystemUiController {

	public final VisibilityListener visibilityListener;
	public final ActionSource activity;
	public final Window window;

	public SystemUiController(ActionSource activity, Window window) {
		VisibilityListener vListener = new VisibilityListener(this);
		this.visibilityListener = vListener;
		this.activity = activity;
		this.window = window;
		WindowEventDispatcher dispatcher = (WindowEventDispatcher)activity;
		dispatcher.listeners.addObserver(vListener);
		this.syncImmersiveFlag();
	}

	// Copies the light status bar flag of the activity's decor view onto this window.
	public final void syncImmersiveFlag() {
		int systemUiVisibility = ((WindowEventDispatcher)this.activity).window.getDecorView().getSystemUiVisibility();

		Window window = this.window;
		int systemUiVisibility2 = window.getDecorView().getSystemUiVisibility();

		int lightStatusBar = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		// Example: if the activity's decor has the flag and this window's does not, the flag is
		// ORed in, and if it lacks the flag it is cleared here; all other bits of this window are
		// kept.
		int flags = (systemUiVisibility & lightStatusBar) == lightStatusBar
			? systemUiVisibility2 | lightStatusBar
			: systemUiVisibility2 & ~lightStatusBar;

		window.getDecorView().setSystemUiVisibility(flags);
	}
}
