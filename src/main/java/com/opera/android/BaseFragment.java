/*
 * Base for fragments that join a focus registry, taken from a system service of the context, and
 * that wrap their view in a frame able to swallow touches. The registry drives visibility through
 * onShow2 and onHide, which change the RootTracker's attached flag and the frame's blockTouches
 * flag together, so a fragment that is not shown gets no touches. onViewCreated hands the root
 * view to the RootTracker and onDestroyView clears it, with refresh called after each change. Both
 * back hooks return true; onBackPressed2 dismisses only when isDismissible is true.
 */
package com.opera.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.GenericMotionFilter;
import unnamed.HostFragment;
import unnamed.HoverFilterListener;
import unnamed.PointerIconFactory;
import unnamed.RootTracker;
import unnamed.ViewSupport;
import unnamed.ViewUtils;

public abstract class BaseFragment extends HostFragment implements FocusRegistry.FocusListener {

	/**
	 * Set in onAttach only while still null, so a registry assigned earlier is kept; onDetach
	 * removes this fragment from it again.
	 */
	public FocusRegistry controller;
	/**
	 * Stays null when there is no container or for favorites fragments, and is cleared in
	 * onDestroyView; onShow2 and onHide check it for null.
	 */
	public BlockingFrameLayout contentFrame;
	/**
	 * Holds the current root view, its last focus and the attached flag; each change to these is
	 * followed by refresh().
	 */
	public final RootTracker rootTracker;

	public BaseFragment() {
		this.rootTracker = new RootTracker();
	}

	@Override
	public final boolean onBackPressed2() {
		// The default onDismissRequested ignores its flag and calls dismissSelf; subclasses can
		// override it to do more.
		if (this.isDismissible()) this.onDismissRequested(true);
		return true;
	}

	public void onDismissRequested(boolean dismissActivity) {
		this.dismissSelf();
	}

	public void onBackPressedIgnored() {}

	public abstract View createView(LayoutInflater inflater, ViewGroup container);

	@Override
	public final void onHide() {
		RootTracker tracker = this.rootTracker;
		// Only a change from attached to detached calls refresh, so repeated onHide calls do
		// nothing more.
		if (tracker.attached) {
			tracker.attached = false;
			tracker.refresh();
		}

		BlockingFrameLayout frameLayout = this.contentFrame;
		if (frameLayout != null) {
			// Touches stay swallowed while hidden until onShow2 clears the flag.
			frameLayout.blockTouches = true;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (this.controller == null) {
			this.controller = (FocusRegistry)this.getContext().getSystemService("com.opera.android.BPR_SERVICE");
		}
		// Registering here pairs with removeListener in onDetach.
		this.controller.addListener(this);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With no container the subclass view comes back unwrapped and contentFrame stays null, so
		// show and hide cannot block its touches.
		if (container == null) return this.createView(inflater, (ViewGroup)null);

		Context context = container.getContext();
		// The inflater is taken from the container's context so inflation uses that context's
		// theme.
		LayoutInflater themedInflater = LayoutInflater.from(context);

		// Favorites manage their own touch handling and get no blocking wrapper.
		if (this instanceof com.opera.android.favorites.BubbleFavoriteFragment) return this.createView(themedInflater, container);

		(contentFrame = new BlockingFrameLayout(container.getContext())).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// The wrapper fills its parent; the subclass inflates against it as container, then its
		// view is added as the only child.
		View view = this.createView(themedInflater, contentFrame);

		contentFrame.addView(view);
		return contentFrame;
	}

	@Override
	public void onDestroyView() {
		// The keyboard is hidden before super.onDestroyView, while the view tree still holds the focused
		// child.
		RootTracker rootTracker = this.rootTracker;

		ViewGroup root = rootTracker.root;
		if (root != null) {
			// findFocus returns null when nothing in the tree holds focus, and then the keyboard
			// is left alone.
			View focusedChild = root.findFocus();
			if (focusedChild != null) {
				ViewUtils.hideKeyboardForWindow(this.getActivity().getWindow());
			}
		}

		super.onDestroyView();

		// After super has run, the tracker drops the root and its remembered focus, and the frame
		// reference is dropped so later show and hide calls skip it.
		ViewGroup root2 = rootTracker.root;
		if (root2 != null) {
			rootTracker.root = null;
			rootTracker.lastFocus = null;
			rootTracker.refresh();
		}
		this.contentFrame = null;
	}

	@Override
	public void onDetach() {
		this.controller.removeListener(this);
		super.onDetach();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// A clickable root consumes taps that reach it, so they do not fall through to views
		// beneath; not focusable keeps the root out of focus traversal.
		view.setClickable(true);
		view.setFocusable(false);
		view.setOnGenericMotionListener(new GenericMotionFilter());
		view.setOnHoverListener(new HoverFilterListener());

		Context context = view.getContext();
		PointerIcon pointer = PointerIconFactory.create(context, 1000);
		ViewSupport.PointerIconImpl.setPointerIcon(view, pointer);

		// The cast needs a ViewGroup root; the wrapper always is one, and an unwrapped subclass
		// view must be one too.
		ViewGroup group = (ViewGroup)view;
		RootTracker rootTracker = this.rootTracker;

		ViewGroup root = rootTracker.root;

		// The tracker is reset only when the root really changes, which also forgets any focus
		// remembered from the old root.
		if (group != root) {
			rootTracker.root = group;
			rootTracker.lastFocus = null;
			rootTracker.refresh();
		}
	}

	@Override
	public boolean isBlockingActive() {
		return false;
	}

	@Override
	public final void onShow2() {
		// attached follows isHidden instead of being set to true, so a fragment still hidden when
		// shown by the registry stays detached.
		boolean visible = !this.isHidden();
		RootTracker rootTracker = this.rootTracker;

		if (visible != rootTracker.attached) {
			rootTracker.attached = visible;
			rootTracker.refresh();
		}

		BlockingFrameLayout frameLayout = this.contentFrame;
		if (frameLayout != null) {
			frameLayout.blockTouches = false;
		}
	}

	@Override
	public final boolean onBackPressedLate() {
		if (this.isDismissible()) {
			this.onBackPressedIgnored();
		}
		return true;
	}

	@Override
	public final boolean allowsBackNavigation() {
		return true;
	}

	public static final class BlockingFrameLayout extends FrameLayout {

		public boolean blockTouches;

		public BlockingFrameLayout(Context context) {
			super(context);
		}

		@Override
		public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
			// Returning true reports the event as handled, so no child sees it while blocked.
			if (this.blockTouches) return true;
			return super.dispatchTouchEvent(motionEvent);
		}
	}
}
