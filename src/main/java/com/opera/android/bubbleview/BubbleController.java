/*
 * Wraps a BubbleView inflated from a layout and manages its life in a container: show() adds it
 * and dismiss() removes it, and each notifies the registered BubbleListeners. The constructor
 * wires the content and close-button clicks, sets itself as the bubble's touch interceptor and
 * installs the layout params provider. Whether the bubble has a parent is the shared state: show()
 * and dismiss() both check it, so repeated calls do nothing. shownAtMillis marks when show() ran,
 * and touches no child handles after displayDuration has passed dismiss the bubble as CANCELLED.
 */
package com.opera.android.bubbleview;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellatec.R;
import com.opera.android.ui.UiRequestCoordinator;

import unnamed.ActionClickListener4;
import unnamed.CallbackAdapter5;
import unnamed.ClickDispatcher2;
import unnamed.Iterators;
import unnamed.ListenerList;

public class BubbleController implements UiRequestCoordinator.PopupRequest, BubbleView.TouchInterceptor {

	public final ViewGroup container;
	public final View anchor;

	public final int offsetX;
	public final int offsetY;
	/**
	 * Milliseconds after show() during which unhandled touches on the bubble keep it open; the
	 * constructor raises negative values to zero.
	 */
	public final long displayDuration;

	public final BubbleView bubble;
	public final ListenerList<BubbleListener> listeners = new ListenerList<>();

	/**
	 * SystemClock.uptimeMillis() value taken in show() and compared with displayDuration in
	 * shouldDismiss(); uptime does not advance during deep sleep.
	 */
	public long shownAtMillis;

	/**
	 * Passes a displayDuration of 0, so the first touch that no child handles after show()
	 * dismisses the bubble.
	 */
	public BubbleController(ViewGroup container, View anchor, int offsetX, int offsetY, int layout) {
		this(container, anchor, offsetX, offsetY, layout, 0L);
	}

	public BubbleController(ViewGroup container, View anchor, int offsetX, int offsetY, int layout, long displayDuration) {
		Context context = anchor.getContext();
		this.anchor = anchor;
		this.container = container;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.displayDuration = Math.max(displayDuration, 0L);
		// Inflated without a parent, so the bubble stays detached until show() adds it to
		// container; the layout's root must be a BubbleView or the cast fails.
		this.bubble = (BubbleView) LayoutInflater.from(context)
				.inflate(layout, null);
		this.bubble.findViewById(R.id.content)
				.setOnClickListener(new ActionClickListener4(this, 8));
		this.bubble.findViewById(com.evlefen.fcm.R.id.close_button)
				.setOnClickListener(new ClickDispatcher2(this, 5));
		// Both hooks must be set here because BubbleView calls layoutStrategy.create() on every
		// measure and layout outside edit mode.
		this.bubble.touchInterceptor = this;
		this.bubble.layoutStrategy = new CallbackAdapter5(this, 5);
	}

	@Override
	public boolean shouldDismiss() {
		// Example: shown at 5000 with a duration of 3000, a touch at 7000 keeps the bubble and a
		// touch at 8000 dismisses it; false is returned either way, so the touch stays unhandled.
		if (shownAtMillis + displayDuration <= SystemClock.uptimeMillis()) {
			dismiss(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
		}
		return false;
	}

	public final void addListener(BubbleController.BubbleListener listener) {
		listeners.add(listener);
	}

	public final boolean dismiss(UiRequestCoordinator.UiRequest.DismissReason reason) {
		final View bubble = this.bubble;
		// A detached bubble returns false without notifying anyone, so a second dismiss does not
		// report twice; listeners run while the bubble is still attached, and only then is it
		// removed.
		if (bubble.getParent() == null) {
			return false;
		}

		ListenerList.ListenerIterator iterator = Iterators.iterator(listeners, listeners);
		while (iterator.hasNext()) {
			((BubbleController.BubbleListener) iterator.next()).onDismiss(reason);
		}

		container.removeView(bubble);
		return true;
	}

	public final void show() {
		final BubbleView bubble = this.bubble;
		// If the bubble is already attached, the timer, the animation and onShow are not
		// restarted.
		if (bubble.getParent() != null) {
			return;
		}
		shownAtMillis = SystemClock.uptimeMillis();
		container.addView(bubble);
		// Runs before the first layout; while anchorBounds is still empty the animation waits for
		// layout.
		// Nothing waits for the show animation to end (its end action was a bare kind, no target).
		bubble.animateShow(null, 100L);
		ListenerList.ListenerIterator iterator = Iterators.iterator(listeners, listeners);
		while (iterator.hasNext()) {
			((BubbleController.BubbleListener) iterator.next()).onShow();
		}
	}

	public interface BubbleListener {
		default void onShow() {}

		default void onDismiss(UiRequestCoordinator.UiRequest.DismissReason reason) {}

		default void onClose() {}
	}
}
