/*
 * Visitor that numbers every view it is given, starting at 1, and records an entry with that
 * number for each view registered in the tracker's map. Unregistered views still advance the
 * count, so positions follow the visit order over all views.
 */
package com.opera.android;

import android.view.View;

import java.util.HashMap;
import java.util.List;

import unnamed.ViewUtils;

public final class ViewCollector implements ViewUtils.ViewVisitor {

	public int visitCount;
	public final ViewTracker tracker;

	public ViewCollector(ViewTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public final void apply(Object obj) {
		View view = (View)obj;
		int visitCount = this.visitCount + 1;
		this.visitCount = visitCount;

		ViewTracker viewTracker = this.tracker;
		HashMap map = viewTracker.viewMap;
		ViewTracker.TrackedView trackedView = (ViewTracker.TrackedView)map.get(view);
		if (trackedView == null) return;

		List<ViewTracker.TrackedEntry> list = viewTracker.entries;
		int visitCount2 = this.visitCount;
		ViewTracker.TrackedEntry trackedEntry = new ViewTracker.TrackedEntry(trackedView, visitCount2);
		list.add(trackedEntry);
	}
}
