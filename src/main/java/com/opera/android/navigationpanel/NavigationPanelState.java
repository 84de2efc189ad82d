/*
 * Shared model of the navigation panel, holding the selected section, the expanded and visible
 * flags, and three widths read from dimension resources. The setters change a value and then
 * notify every registered StateListener, and views read the fields back in their update methods.
 * The constructor also hooks a back stack listener and recursive fragment lifecycle callbacks into
 * the given fragment manager.
 */
package com.opera.android.navigationpanel;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;

import java.util.Iterator;

import unnamed.SystemUtils;
import unnamed.ProfileTab;
import unnamed.ListenerList;
import unnamed.NavigationPanelBackStackListener;

public final class NavigationPanelState {
	/**
	 * Uses the same check as isChromebook, so the feature is on exactly on those devices.
	 */
	public static final boolean FEATURE_ENABLED = SystemUtils.isArcDevice();
	/** Whether this is a Chromebook (an ARC device); some layouts have their own sizes there. */
	public static final boolean isChromebook = SystemUtils.isArcDevice();
	public final int collapsedWidth;
	public final int expandedWidth;
	public final int contentWidth;
	public final FragmentManager fragmentManager;
	public final BrowserActivity.NavigationPanelHost host;
	public final ListenerList<StateListener> listeners = new ListenerList<>();
	public ProfileTab selectedSection;
	public boolean expanded;
	/**
	 * Starts true; when false, the strip width is 0 and the content container stays hidden.
	 */
	public boolean visible = true;
	public boolean flag;

	public NavigationPanelState(Context context, FragmentManager fragmentManager, BrowserActivity.NavigationPanelHost host) {
		this.fragmentManager = fragmentManager;
		this.host = host;
		this.collapsedWidth = context.getResources().getDimensionPixelSize(R.dimen.navigation_strip_button_size);
		this.expandedWidth = context.getResources().getDimensionPixelSize(R.dimen.navigation_strip_expanded_width);
		this.contentWidth = context.getResources().getDimensionPixelSize(R.dimen.navigation_panel_content_container_width);
		fragmentManager.addOnBackStackChangedListener(new NavigationPanelBackStackListener(this));
		// Passing true also covers fragments of child managers, so nested fragments pass through
		// PanelFragmentCallbacks as well.
		fragmentManager.registerFragmentLifecycleCallbacks(new PanelFragmentCallbacks(this), true);
	}

	public final int getStripWidth() {
		// For example, visible and expanded gives expandedWidth, visible and collapsed gives
		// collapsedWidth, and not visible gives 0 whatever expanded is.
		return this.visible && this.expanded ? this.expandedWidth : (this.visible ? this.collapsedWidth : 0);
	}

	public final void setSelectedSection(ProfileTab section) {
		// The same section, including null to null, returns without notifying, so listeners only
		// see real changes.
		if (section == this.selectedSection) {
			return;
		}
		this.selectedSection = section;
		Iterator<StateListener> iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			iterator.next().onSelectionChanged();
		}
	}

	public final void setExpanded(boolean newExpanded) {
		if (newExpanded == this.expanded) {
			return;
		}
		// Flipping equals assigning newExpanded, because the guard above ensures they differ.
		this.expanded = !this.expanded;
		Iterator<StateListener> iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			iterator.next().onExpandedChanged();
		}
	}

	public interface StateListener {
		default void onSelectionChanged() { }

		default void onExpandedChanged() { }

		default void onLayoutChanged() { }

		default void onItemChanged(int i, boolean oldExpanded) { }
	}

	public interface Host {}
}
