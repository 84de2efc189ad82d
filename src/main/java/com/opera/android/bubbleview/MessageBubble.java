/*
 * Bubble that shows one string resource in its message view, built from a params holder and
 * reporting to an optional MessageBubbleListener. It uses the five-argument constructor, so
 * displayDuration is 0. onClose sets closed and reports USER_INTERACTION with closedByUser true.
 * Once closed is set it stays set, so later dismissals are not forwarded and the listener hears
 * about a close only once.
 */
package com.opera.android.bubbleview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellatec.R;
import com.opera.android.ui.UiRequestCoordinator;

public final class MessageBubble extends BubbleController {

	public boolean closed;

	public MessageBubble(MessageBubbleParams params) {
		super(params.parent, params.anchor, params.offsetX, params.offsetY, params.layoutRes);
		((TextView) bubble.findViewById(R.id.message)).setText(params.message);
		// Without a listener no adapter is added, and show and dismiss report to nobody here.
		if (params.listener != null) {
			addListener(new BubbleListener() {
				@Override
				public final void onShow() {
					params.listener.onShow();
				}

				@Override
				public final void onDismiss(UiRequestCoordinator.UiRequest.DismissReason reason) {
					// Skips the plain dismiss report once onClose has already reported one.
					if (closed) return;
					params.listener.onDismiss(reason, false);
				}

				@Override
				public final void onClose() {
					closed = true;
					params.listener.onDismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION, true);
				}
			});
		}
	}

	public interface MessageBubbleListener {
		default void onShow() {
		}

		default void onDismiss(UiRequestCoordinator.UiRequest.DismissReason reason, boolean closedByUser) {
		}
	}

	public static final class MessageBubbleParams {

		public final ViewGroup parent;
		public final View anchor;
		public final int offsetX;
		public final int offsetY;
		public final int message;
		public final MessageBubbleListener listener;
		public final int layoutRes;

		public MessageBubbleParams(ViewGroup parent, View anchor, int offsetX, int offsetY, int message, MessageBubbleListener listener, int layoutRes) {
			this.parent = parent;
			this.anchor = anchor;
			this.offsetX = offsetX;
			this.offsetY = offsetY;
			this.message = message;
			this.listener = listener;
			this.layoutRes = layoutRes;
		}
	}
}
