/*
 * Gives many unrelated owners one theme-listener class: the index chosen at construction picks
 * which owner's refresh runs when a theme is applied, and target is cast to that owner's type.
 * Depending on the index, a refresh reloads backgrounds and outlines, re-runs a search filter,
 * updates colors or positions, or forwards the call to another listener. apply lets a caller run
 * the same refresh right away. An index and target that do not match fail with ClassCastException
 * at apply time, not at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.ActionBarSearchView;
import com.opera.android.flow.MyFlowFragment;
import com.opera.android.messengers.NavigationPanelButtonStrip;
import com.opera.android.privacy_monitor.PrivacyMonitorFragment;
import com.opera.android.settings.BigSwitchButton;
import com.opera.android.settings.CityPickerFragment;
import com.opera.android.settings.vpn.LocationItemHolder;
import com.opera.android.theme.ViewThemeModifier;
import com.opera.android.wallpaper.BorderDecoration;
import com.opera.android.wallpaper.SelectedOutlineDecoration;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.android.wallpaper.WallpaperGalleryBinder;
import com.opera.android.widget.LottieAnimationView;

/** Theme callback shared by several owners; {@code index} selects the owner's action. */
public final class ViewActionRouter implements ViewThemeModifier.ThemeListener {
    public final int index;
    public final Object target;

    public ViewActionRouter(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    /** Applies the theme to the view now, as a theme change would. */
    public final void apply(View view) {
        onThemeApplied(view);
    }

    @Override
    public final void onThemeApplied(View v) {
        int i = this.index;
        Object obj = this.target;
        // Any index outside 0–9 falls to the default branch and casts target to AddBigViewHolder.
        switch (i) {
            case 0:
                ActionBarSearchView.onThemeChanged((ActionBarSearchView) obj, v);
                return;
            case 1:
                MyFlowFragment myFlowFragment = (MyFlowFragment) obj;
                boolean flowVisible = MyFlowFragment.visible;
                // getClass only forces a NullPointerException for a null target before the static
                // update runs.
                myFlowFragment.getClass();
                MyFlowFragment.updateFocusBackground(v);
                return;
            case 2:
                ContextThemeable themeable = (ThemeableController) obj;
                themeable.getClass();
                // The controller applies its theme from the themed view's context, not from a
                // context of its own.
                themeable.applyTheme(v.getContext());
                return;
            case 3:
                NavigationPanelButtonStrip navigationPanelButtonStrip = (NavigationPanelButtonStrip) obj;
                // The strip's edge paint gets the separator color of the current theme, read from
                // the strip's own context.
                navigationPanelButtonStrip.edgePaint.setColor(ThemeColors.getSeparatorColor(navigationPanelButtonStrip.getContext()));
                return;
            case 4:
                ((SubscriptionPlanSelector) obj).getClass();
                // The discount background is fetched again from the view's context on every call,
                // so it follows the theme now in effect.
                v.setBackground(ConsensusUtils.getDrawable(v.getContext(), R.drawable.subscription_discount_background));
                return;
            case 5:
                PrivacyMonitorFragment fragment = (PrivacyMonitorFragment) obj;
                // Re-runs the filter with the current search text; the view model's state must
                // already hold a value, or getValue() is null and this throws.
                fragment.updateResults(fragment.binding.searchField.getText().toString(), fragment.viewModel.state.getValue().filter);
                return;
            case 6:
                BigSwitchButton bigSwitchButton = (BigSwitchButton) obj;
                LottieAnimationView.FrameRange frameRange = BigSwitchButton.offToOnRange;
                bigSwitchButton.updateThumbPositions();
                bigSwitchButton.updateTextColors();
                return;
            case 7:
                CityPickerFragment cityPickerFragment = (CityPickerFragment) obj;
                // Reapplies the search focus styling based on whether the search field has focus
                // right now.
                cityPickerFragment.setSearchFocused(cityPickerFragment.searchText.hasFocus());
                return;
            case 8:
                WallpaperGalleryBinder wallpaperGalleryBinder = ((WallpaperPicker) obj).wallpaperView;
                // With no gallery bound yet, a theme change does nothing here.
                if (wallpaperGalleryBinder != null) {
                    BorderDecoration overlayDecoration = wallpaperGalleryBinder.overlayDecoration;
                    // Each decoration's outline is refreshed from its drawable, and the selection
                    // outlines are reloaded from the context; the invalidate at the end redraws
                    // the list with the new outlines.
                    overlayDecoration.outline = overlayDecoration.drawable.getDrawable();
                    SelectedOutlineDecoration selectedOutlineDecoration = wallpaperGalleryBinder.selectionDecoration;
                    Context context = selectedOutlineDecoration.context;
                    selectedOutlineDecoration.normalOutline = ConsensusUtils.getDrawable(context, selectedOutlineDecoration.borderWidth);
                    selectedOutlineDecoration.selectedOutline = ConsensusUtils.getDrawable(context, selectedOutlineDecoration.selectedOutlineId);
                    BorderDecoration loadingDecoration = wallpaperGalleryBinder.loadingHelper.decoration;
                    loadingDecoration.outline = loadingDecoration.drawable.getDrawable();
                    BorderDecoration failedDecoration = wallpaperGalleryBinder.failedHelper.decoration;
                    failedDecoration.outline = failedDecoration.drawable.getDrawable();
                    wallpaperGalleryBinder.recyclerView.invalidate();
                    return;
                }
                return;
            case 9:
                ViewThemeModifier.ThemeListener themeListener = ((LocationItemHolder) obj).themeListener;
                // A holder with no listener set ignores the theme change.
                if (themeListener != null) {
                    themeListener.onThemeApplied(v);
                    return;
                }
                return;
            default:
                WallpaperAdapter.AddBigViewHolder addBigViewHolder = (WallpaperAdapter.AddBigViewHolder) obj;
                int viewType = WallpaperAdapter.AddBigViewHolder.VIEW_TYPE;
                ShapeDrawable drawable = DrawableUtils.createRoundRect(-1, addBigViewHolder.config.cornerRadius,
                        CommonUtils.withAlpha(0.12f, ThemeColors.getAccentColor(addBigViewHolder.itemView.getContext())));
                // isDark is true when the surface color's approximate luminance is at most 0.5;
                // for example 0.8 gives false and 0.3 gives true.
                boolean isDark = true ^ (CommonUtils.approximateLuminance(ThemeColors.getSurfaceColors(addBigViewHolder.itemView.getContext()).getDefaultColor()) > 0.5f);
                addBigViewHolder.itemView.setBackground(addBigViewHolder.createRipple(drawable, isDark));
                return;
        }
    }
}
