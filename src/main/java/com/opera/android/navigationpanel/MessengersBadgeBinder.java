/*
 * Switches the messengers button icon between a badged themed drawable and a plain icon, based on
 * the messenger registry and a stored preference. The strip registers it as a registry observer
 * while attached, and each registry callback recomputes the icon from scratch.
 */
package com.opera.android.navigationpanel;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.messengers.MessengerRegistry;

import unnamed.ThemeAttributes2;
import unnamed.BadgeDrawable;

public final class MessengersBadgeBinder implements MessengerRegistry.Listener {
	public final MessengerRegistry messengers;
	public final NavigationPanelButtonStrip.ButtonEntry entry;

	public MessengersBadgeBinder(NavigationPanelButtonStrip.ButtonEntry views, MessengerRegistry messengers) {
		this.entry = views;
		this.messengers = messengers;
	}

	public final void updateBadge() {
		// The badge shows unless the registry is empty and the shown flag is true: any messenger
		// at all shows it, and an empty registry with the flag false or unset shows it too.
		boolean shouldShowBadge = !(this.messengers.getMessengers().isEmpty()
			&& this.messengers.preferences.get().getBoolean("messengers_have_been_shown", false));
		if (shouldShowBadge) {
			Drawable base = ThemeAttributes2.resolveDrawable(((StylingImageView)this.entry.views.icon).getContext(), R.attr.messengersMainMenuBadgeDrawable);
			// The themed attribute must resolve to a LayerDrawable, or this cast throws.
			Drawable drawable = new BadgeDrawable((LayerDrawable) base, R.id.forum_badge);
			((StylingImageView)this.entry.views.icon).setImageDrawable(drawable);
		} else {
			((StylingImageView)this.entry.views.icon).setImageResource(R.drawable.ic_material_messengers);
		}
	}

	@Override
	public final void onShown() {
		this.updateBadge();
	}

	@Override
	public final void onMessengerAdded() {
		this.updateBadge();
	}

	@Override
	public final void onMessengerRemoved() {
		this.updateBadge();
	}
}
