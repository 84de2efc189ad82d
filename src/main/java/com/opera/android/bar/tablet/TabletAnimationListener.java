/*
 * Finishes a tab bar view animation: the view leaves the container's animatingViews list, the end
 * action runs only if the animation was not cancelled, and the view's animation tag is cleared.
 */
package com.opera.android.bar.tablet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.browser.operb.R;

import java.util.ArrayList;

public final class TabletAnimationListener extends AnimatorListenerAdapter {
	public final TabletTabBar.Container container;
	public final View view;
	public final Runnable endAction;
	public boolean cancelled;

	public TabletAnimationListener(TabletTabBar.Container container, View view, Runnable endAction) {
		this.container = container;
		this.view = view;
		this.endAction = endAction;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
		this.cancelled = true;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		ArrayList<View> arrayList = this.container.animatingViews;
		View view = this.view;
		arrayList.remove(view);
		if (!this.cancelled && endAction != null) {
			endAction.run();
		}
		// The tag is cleared after the end action runs, so that action still sees it set.
		view.setTag(R.id.tab_bar_animation, (Object)null);
	}
}
