/*
 * Registry of tracked views under one RootView, keyed by each view. register and unregister update
 * the map, set dirty and run the change callback, while ViewCollector fills entries as it visits
 * views. findRoot climbs parents until it reaches a RootView and returns that view's tracker, or
 * null once a parent is not a View.
 */
package com.opera.android;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DeferredAction;

public final class ViewTracker {

	// Tracked views keyed by their view.
	public final HashMap viewMap;

	public final ArrayList entries;
	/**
	 * Set by every registration change; nothing in this class clears it.
	 */
	public boolean dirty;
	public final Runnable onChange;
	public final RootView root;

	public ViewTracker(RootView rootView, DeferredAction onChange) {
		this.viewMap = new HashMap<>();
		ArrayList entries = new ArrayList();
		this.entries = entries;
		this.root = rootView;
		this.onChange = onChange;
	}

	public final void register(TrackedView trackedView) {
		HashMap map = this.viewMap;
		View view = trackedView.getView();
		// A second TrackedView with the same view replaces the first one.
		map.put(view, trackedView);
		this.dirty = true;
		this.onChange.run();
	}

	public final void unregister(TrackedView trackedView) {
		HashMap map = this.viewMap;
		View view = trackedView.getView();
		map.remove(view);
		this.dirty = true;
		this.onChange.run();
	}

	// Walks up the view hierarchy to the enclosing RootView's tracker.
	public static final ViewTracker findRoot(View view) {
		boolean isRoot = view instanceof RootView;
		if (isRoot) {
			return ((RootView)view).tracker;
		}

		ViewParent parent = view.getParent();
		if (parent instanceof View) {
			View p = (View)parent;
			return findRoot(p);
		}

		return null;
	}

	public static final class TrackedEntry {

		public final TrackedView view;
		/**
		 * Visit number from ViewCollector, starting at 1.
		 */
		public final int position;

		public TrackedEntry(TrackedView trackedView, int position) {
			this.view = trackedView;
			this.position = position;
		}
	}

	public static interface TrackedView {

		int getIndex();

		View getView();
	}
}
