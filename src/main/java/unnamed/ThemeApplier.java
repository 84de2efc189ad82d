/*
 * Reapplies theme-dependent colours and drawables to one target object when the theme changes. The
 * kind n, fixed at construction, selects which type the target is cast to and what is refreshed: a
 * separator paint, tints, an image resource, a redraw, or the window's light-status-bar flag. The
 * target must match the type that n selects, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.bar.BottomBar;
import com.opera.android.bubbleview.BubbleView;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.downloads.DownloadViewHolder;
import com.opera.android.theme.ViewThemeModifier;
import com.opera.android.widget.SelectableRelativeLayout;

public final class ThemeApplier implements ViewThemeModifier.ThemeListener {
	public final int n;
	public final Object target;

	public ThemeApplier(Object object, int n) {
		this.n = n;
		target = object;
	}

	/** Applies the theme to the view now, as a theme change would. */
	public final void apply(View view) {
		onThemeApplied(view);
	}

	@Override
	public final void onThemeApplied(View v) {
		// Any n outside 0 to 10 falls through to the activity branch below. Case 6 does nothing.
		switch (n) {
		case 0:
			BottomBar bottomBar = (BottomBar) target;
			// The separator colour is read from the bar's own context, unlike cases 4 and 5, which
			// use the themed view's context.
			bottomBar.edgePaint.setColor(ThemeColors.getSeparatorColor(bottomBar.getContext()));
			return;

		case 1:
			BubbleView bubbleView = (BubbleView) target;
			int dotLocation = BubbleView.NONE;
			bubbleView.updateBackground();
			return;

		case 2:
			DownloadViewHolder downloadViewHolder = (DownloadViewHolder) target;
			int state = DownloadViewHolder.STATE_NONE;
			downloadViewHolder.updateProgressColor();
			return;

		case 3:
			StylingImageView promoViewHolderStylingImage =
					(StylingImageView) ((VpnPromoBannerDelegate.PromoViewHolder) target).binding.vpnProPromoMap;
			Context context = promoViewHolderStylingImage.getContext();
			// The map tint comes from the premiumStartBannerMapColor theme attribute, with
			// color_primary_12 passed as the second resource.
			ColorStateList color = ThemeAttributes2.resolveColorStateList(context,
					R.attr.premiumStartBannerMapColor, R.color.color_primary_12);
			promoViewHolderStylingImage.setTint(color);
			return;

		case 4:
			CardEditorFragment.ProfileSpinnerAdapter addressAdapter = ((CardEditorFragment) target).addressAdapter;
			// Uses the context of the view passed in, so the colour follows that view's theme.
			Context addressIconContext = v.getContext();
			int colorPrimary = com.vellatec.R.attr.colorPrimary;
			int defaultColor = R.color.light_primary_blue;
			ColorStateList primaryColor = ThemeAttributes2.resolveColorStateList(
					addressIconContext, colorPrimary, defaultColor);
			TintUtils.applyTint(addressAdapter.addIcon, primaryColor);
			return;

		case 5:
			// Here the target is the row binding itself, and its check icon receives the
			// primary-colour tint.
			LayoutRowCardBinding cardViews = (LayoutRowCardBinding) target;
			StylingImageView addIcon = cardViews.checkIcon;
			Context cardViewsContext = v.getContext();
			int themeColor = com.vellatec.R.attr.colorPrimary;
			int defaultColor2 = R.color.light_primary_blue;
			ColorStateList resolveColorStateList = ThemeAttributes2.resolveColorStateList(cardViewsContext, themeColor, defaultColor2);
			addIcon.setTint(resolveColorStateList);
			return;

		case 6:
			return;

		case 7:
			PersonalDataSettingsFragment personalDataSettingsFragment = (PersonalDataSettingsFragment) target;
			personalDataSettingsFragment.getBinding().settingsAccountAvatarEdit.setImageResource(R.drawable.ic_edit_profile_picture);
			return;

		case 8:
			ReaderHeader readerHeader = (ReaderHeader) target;
			// update() runs before invalidate(), so the redraw uses the refreshed state.
			readerHeader.update();
			readerHeader.view.invalidate();
			return;

		case 9:
			VpnIconTinter vpnIconTinter = (VpnIconTinter) target;
			vpnIconTinter.updateColors();
			return;

		case 10:
			if (target instanceof com.opera.android.wallpaper.WallpaperGalleryBinder) {
				// The start page settings' wallpaper gallery is handed over under this kind too: its
				// outlines are rebuilt for the new theme, as a wallpaper picker's are (ViewActionRouter kind 8).
				com.opera.android.wallpaper.WallpaperGalleryBinder gallery = (com.opera.android.wallpaper.WallpaperGalleryBinder) target;
				gallery.overlayDecoration.outline = gallery.overlayDecoration.drawable.getDrawable();
				com.opera.android.wallpaper.SelectedOutlineDecoration selection = gallery.selectionDecoration;
				selection.normalOutline = ConsensusUtils.getDrawable(selection.context, selection.borderWidth);
				selection.selectedOutline = ConsensusUtils.getDrawable(selection.context, selection.selectedOutlineId);
				gallery.loadingHelper.decoration.outline = gallery.loadingHelper.decoration.drawable.getDrawable();
				gallery.failedHelper.decoration.outline = gallery.failedHelper.decoration.drawable.getDrawable();
				gallery.recyclerView.invalidate();
				return;
			}
			SelectableRelativeLayout selectableRelativeLayout = (SelectableRelativeLayout) target;
			int selectionState = SelectableRelativeLayout.STYLE_DEFAULT;
			Context selectableRelativeContext = selectableRelativeLayout.getContext();
			int listSelectionColor = R.attr.listSelectionColor;
			int missingAttribute = R.color.missing_attribute;
			int resolveColor = ThemeAttributes2.resolveColor(selectableRelativeContext, listSelectionColor, missingAttribute);
			selectableRelativeLayout.selectionColor = resolveColor;
			// A redraw is requested only while the selection is shown and the layout is selected;
			// otherwise the new colour is only stored.
			if (selectableRelativeLayout.showSelection && selectableRelativeLayout.isSelected()) {
				selectableRelativeLayout.invalidate();
			}
			return;
		}

		// Fallback branch: target must be a FlowBaseFragment (it colours the status bar).
		FlowBaseFragment fragment = (FlowBaseFragment) target;
		// requireActivity() throws IllegalStateException if the fragment is not attached to an
		// activity.
		View decorView = fragment.requireActivity().getWindow().getDecorView();
		boolean isLight = CommonUtils.isLight(fragment.getStatusBarColor(v.getContext()));

		// 0x2000 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
		int ui = decorView.getSystemUiVisibility();
		// Example: ui 0x0500 becomes 0x2500 when the status bar colour is light, and 0x2500
		// becomes 0x0500 when it is dark; all other bits are kept.
		ui = isLight ? (ui | 0x2000) : (ui & ~0x2000);
		decorView.setSystemUiVisibility(ui);
	}
}
