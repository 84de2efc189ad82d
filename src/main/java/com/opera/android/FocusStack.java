/*
 * Keeps listeners in a last-in-first-out deque and treats the head as the focused one. Each push
 * or remove recomputes the head, and when it differs from the remembered current listener, the old
 * one gets onHide before the new one gets onShow2. Removing a listener that is not the head
 * changes nothing visible.
 */
package com.opera.android;

import java.util.ArrayDeque;

public final class FocusStack {

	public final ArrayDeque listeners;
	public FocusRegistry.FocusListener currentListener;

	public FocusStack() {
		ArrayDeque listeners = new ArrayDeque();
		this.listeners = listeners;
	}

	public final void push(FocusRegistry.FocusListener fListener) {
		this.listeners.push(fListener);
		this.notifyFocusChanged();
	}

	public final void remove(FocusRegistry.FocusListener fListener) {
		this.listeners.remove(fListener);
		this.notifyFocusChanged();
	}

	// Hides the previous top listener and shows the new one when the top changes.
	public final void notifyFocusChanged() {
		ArrayDeque listeners = this.listeners;

		boolean isEmpty = listeners.isEmpty();

		FocusRegistry.FocusListener inFocusListener = null;
		if (isEmpty == false) inFocusListener = (FocusRegistry.FocusListener)listeners.peek();

		FocusRegistry.FocusListener curListener = this.currentListener;

		if (inFocusListener == curListener) return;
		if (curListener != null) curListener.onHide();

		this.currentListener = inFocusListener;
		if (!(inFocusListener != null)) return;

		inFocusListener.onShow2();
	}

}
