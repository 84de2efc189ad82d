/*
 * Reapplies theme-dependent styling to one target when the theme changes. The type number decides
 * what the target is cast to, so the two must be paired correctly at construction, or the cast
 * throws. Several cases restyle a view directly, such as text colors, paint colors, a banner
 * background or a menu icon filter. Others rebind a view holder so that it redraws with current
 * colors. Types 0 to 10 are matched explicitly, and any other value is handled as a folder chooser
 * holder.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.MenuItem;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.bar.FindInPage;
import com.opera.android.custom_views.AccentSelector;
import com.opera.android.custom_views.BottomIndicatorButtonGroup;
import com.opera.android.custom_views.CornerRadiusLayout;
import com.opera.android.custom_views.LayoutDirectionToolbar;
import com.opera.android.custom_views.OperaEditText;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.navigationpanel.NavigationPanelContentContainer;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.vpn.LabelDelegate;
import com.opera.android.suggestion.CompactSuggestionView;
import com.opera.android.theme.ViewThemeModifier;

public final class ViewClickDispatcher implements ViewThemeModifier.ThemeListener {
	public final int type;
	public final Object target;

	/**
	 * Note the order: target comes before type here, the reverse of the field order.
	 */
	public ViewClickDispatcher(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	/** Applies the theme to the view now, as a theme change would. */
	public final void apply(View view) {
		onThemeApplied(view);
	}

	@Override
	public final void onThemeApplied(View v) {
		switch (type) {
			case 0: {
				FindInPage page = (FindInPage) target;
				Context context = page.countText.getContext();
				// Uses hint colors while there are matches, and the theme's normal text colors
				// when the count is 0.
				page.countText.setTextColor(page.matchCount > 0
					? page.findField.getHintTextColors()
					: ThemeColors.getTextColors(context));
				break;
			}
			case 1: {
				BottomIndicatorButtonGroup group = (BottomIndicatorButtonGroup) target;
				group.indicatorPaint.setColor(ThemeColors.getAccentColor(v.getContext()));
				// Invalidating redraws the group, so the indicator picks up the new paint color.
				group.invalidate();
				break;
			}
			case 2: ((OperaEditText) target).updateHint(); break;
			case 3: {
				NavigationPanelContentContainer container = (NavigationPanelContentContainer) target;
				container.linePaint.setColor(ThemeColors.getDividerColor(container.getContext()));
				break;
			}
			case 4: {
				View banner = (CornerRadiusLayout) ((VpnPromoBannerDelegate.PromoViewHolder) target).binding.vpnProPromoContainer;
				banner.setBackground(ThemeAttrs.getDrawable(banner.getContext(), R.attr.premiumStartBannerBackground));
				break;
			}
			case 5: {
				LanguageList.LanguageAdapter adapter = (LanguageList.LanguageAdapter) target;
				// Here v is the language row itself, and its tag must hold a Language. A language
				// missing from the list gives index -1, which is checked only if selectedIndex is
				// also -1.
				Languages.Language language = (Languages.Language) v.getTag();
				int index = adapter.items.indexOf(language);
				LanguageList.LanguageAdapter.setChecked(
					(StylingImageView) ViewFinder.findChild(v, R.id.check), index == adapter.selectedIndex);
				break;
			}
			case 6: {
				LabelDelegate.LabelViewHolder holder = (LabelDelegate.LabelViewHolder) target;
				((StylingTextView) holder.binding.text).setTextColor(ThemeAttrs.getColor(holder.itemView.getContext(),
					holder.controller.isConnected() ? R.attr.premiumMenuTextColor : com.vellatec.R.attr.colorAccent));
				break;
			}
			case 7: {
				AccentPickerDelegate.ViewHolder holder = (AccentPickerDelegate.ViewHolder) target;
				SettingsManager.AccentColor accent = holder.accent;
				// A holder not yet given an accent is skipped.
				if (accent != null) {
					AccentPickerDelegate.ViewHolder.bindAccent(accent, (AccentSelector) holder.binding.selector);
				}
				break;
			}
			case 8: {
				SettingsSearchFragment.BindingViewHolder.SearchResultViewHolder holder = (SettingsSearchFragment.BindingViewHolder.SearchResultViewHolder) target;
				// The tint is refreshed even when there is no item to rebind.
				holder.tint = ColorStateList.valueOf(ThemeColors.getAccentColor(v.getContext()));
				RequestKey result = holder.item;
				if (result != null) {
					holder.bind(result);
				}
				break;
			}
			case 9: {
				CustomizeConsentFragment fragment = (CustomizeConsentFragment) target;
				MenuItem item = ((LayoutDirectionToolbar) fragment.binding.thirdView).getMenu().findItem(R.id.menu_item_toggle);
				// The tint depends on whether the toggle item is enabled. SRC_IN recolors only the
				// icon's opaque pixels.
				int color = fragment.getCheckboxTint(v.getContext(), item.isEnabled());
				item.getIcon().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
				break;
			}
			case 10: ((CompactSuggestionView.ChipHolder) target).updateTheme(); break;
			default: {
				FolderChooserFragment.FolderViewHolder holder = (FolderChooserFragment.FolderViewHolder) target;
				FolderChooserFragment.FolderItem folder = holder.item;
				// A holder without a folder item is left as it is.
				if (folder != null) {
					holder.bind(folder);
				}
			}
		}
	}
}
