/*
 * Controls the flow button. It hides the button when the flow visibility setting is off; otherwise
 * it shows the button with a badged icon when the unread tracker reports unread items, or with a
 * plain outlined icon. It listens to both settings and unread changes, and each event recomputes
 * the whole state. The strip adds it as a listener on attach and removes it on detach.
 */
package com.opera.android.navigationpanel;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.settings.SettingsManager;

import unnamed.ThemeAttributes2;
import unnamed.SettingsListener;
import unnamed.BadgeDrawable;
import unnamed.Dispatcher2;
import unnamed.UnreadFlowTracker;

public final class MyFlowBadgeBinder implements SettingsListener, UnreadFlowTracker.UnreadListener {
	public final SettingsManager settings;
	public final UnreadFlowTracker flowState;
	public final NavigationPanelButtonStrip.ButtonEntry entry;

	public MyFlowBadgeBinder(NavigationPanelButtonStrip.ButtonEntry entry, Dispatcher2 mainThreadDispatcher, SettingsManager settings) {
		this.entry = entry;
		this.settings = settings;
		// Each binder builds its own tracker from the button's context and the given dispatcher;
		// on detach the strip unregisters the tracker's preference listener once no observers
		// remain.
		this.flowState = new UnreadFlowTracker(((NavigationPanelButton)entry.views.root).getContext(), mainThreadDispatcher);
	}

	@Override
	public final void onUnreadChanged() {
		this.updateBadge();
	}

	public final void updateBadge() {
		// A hidden button keeps whatever icon it last had; the icon is only refreshed while the
		// button is visible.
		if (!this.settings.isMyFlowVisible()) {
			((NavigationPanelButton)this.entry.views.root).setVisibility(View.GONE);
		} else {
			((NavigationPanelButton)this.entry.views.root).setVisibility(View.VISIBLE);
			if (this.flowState.hasUnread()) {
				Drawable base = ThemeAttributes2.resolveDrawable(((StylingImageView)this.entry.views.icon).getContext(), R.attr.myFlowMainMenuBadgeDrawable);
				Drawable badge = new BadgeDrawable((LayerDrawable) base, R.id.myflow_badge);
				((StylingImageView)this.entry.views.icon).setImageDrawable(badge);
			} else {
				((StylingImageView)this.entry.views.icon).setImageResource(R.drawable.ic_material_flow_outlined);
			}
		}

	}

	@Override
	public final void onSettingChanged(String attribute) {
		// Only the flow visibility key affects this binder, so every other setting change is
		// ignored.
		if (!attribute.equals("my_flow_visible")) {
			return;
		}

		this.updateBadge();
	}
}
