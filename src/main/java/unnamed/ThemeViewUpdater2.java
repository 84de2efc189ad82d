/*
 * Applies the current theme to one target object, with the branch chosen by kind when the instance
 * is built. The target is cast to the type that kind expects, and its colors, drawables or
 * contents are refreshed. onThemeApplied is the listener entry point, and apply calls it directly,
 * so both take the same path. Several cases take the Context for theme lookups from the view
 * passed in, while others read from the target itself.
 */
package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.bar.PhoneAppbar;
import com.opera.android.custom_views.LayoutDirectionActionBarContextView;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.feed.FeedItemViewHolder;
import com.opera.android.feed.FeedStartPage;
import com.opera.android.navigationpanel.NavigationPanelButton;
import com.opera.android.nightmode.NightModeSettingsFragment;
import com.opera.android.settings.NewsSettingsFragment;
import com.opera.android.settings.vpn.LocationItemHolder;
import com.opera.android.theme.ViewThemeModifier;
import com.opera.android.wallpaper.WallpaperAdapter;

import org.chromium.third_party.android.swiperefresh.SwipeRefreshLayout;

public final class ThemeViewUpdater2 implements ViewThemeModifier.ThemeListener {
    /**
     * Selects the branch in onThemeApplied. target must have the type that branch casts to, or the
     * cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ThemeViewUpdater2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Applies the theme to the view now, as a theme change would. */
    public final void apply(View view) {
        onThemeApplied(view);
    }

    /**
     * Kinds 0 to 10 each have a case; any other value, negatives included, goes to the default
     * branch.
     */
    @Override
    public final void onThemeApplied(View view) {
        int kind = this.kind;
        Object targetValue = target;
        switch (kind) {
            case 0: {
                PhoneAppbar appbar = (PhoneAppbar) targetValue;
                int defaultState = PhoneAppbar.DEFAULT_STATE;
                int dockedBgColor = appbar.getThemeColor(R.attr.appbarDockedBgColor);
                int dockedShadowColor = appbar.getThemeColor(R.attr.appbarDockedShadowColor);
                int floatingOnWallpaperBgColor = appbar.getThemeColor(R.attr.appbarFloatingOnWallpaperBgColor);
                int floatingShadowColor = appbar.getThemeColor(R.attr.appbarFloatingShadowColor);
                int separatorColor = appbar.getThemeColor(R.attr.separatorColor);
                PhoneAppbar.ShadowDrawable shadow = appbar.shadowDrawable;
                // The five colors are copied and the owner invalidated only when at least one
                // differs, so a theme event with unchanged colors causes no redraw.
                if (dockedBgColor != shadow.dockedBgColor || dockedShadowColor != shadow.dockedShadowColor || floatingOnWallpaperBgColor != shadow.floatingOnWallpaperBgColor || floatingShadowColor != shadow.floatingShadowColor || separatorColor != shadow.separatorColor) {
                    shadow.dockedBgColor = dockedBgColor;
                    shadow.dockedShadowColor = dockedShadowColor;
                    shadow.floatingOnWallpaperBgColor = floatingOnWallpaperBgColor;
                    shadow.floatingShadowColor = floatingShadowColor;
                    shadow.separatorColor = separatorColor;
                    shadow.owner.invalidate();
                    return;
                }
                return;
            }
            case 1: {
                LayoutDirectionActionBarContextView view1 = (LayoutDirectionActionBarContextView) targetValue;
                java.util.ArrayList<androidx.appcompat.widget.ActionMenuView> menus = new java.util.ArrayList<>();
                // Collects the ActionMenuView descendants of the context view; only the first one
                // collected is tinted.
                ViewUtils.visitViewsOfType(view1, androidx.appcompat.widget.ActionMenuView.class, new ViewCollector<>(menus));
                // With no menu view there is nothing to tint, and the listener returns without
                // doing anything.
                if (!menus.isEmpty()) {
                    androidx.appcompat.widget.ActionMenuView actionMode = menus.get(0);
                    // The overflow button's icon; null when the menu shows no overflow button.
                    DrawableUtils.tintDrawableList(actionMode.getOverflowIcon(), ThemeColors.getControlNormalColors(view1.getContext()));
                    return;
                }
                return;
            }
            case 2: {
                Reloadable target = (Reloadable) targetValue;
                int id = Reloadable.ID;
                // Refreshes the target by calling reload on it.
                target.reload();
                return;
            }
            case 3: {
                FeedStartPage feed = (FeedStartPage) targetValue;
                feed.getClass();
                int j = ThemeColors.getAccentColor(view.getContext());
                // The spinner gets a single-color scheme made only of the accent color.
                SwipeRefreshLayout refresh = feed.swipeRefreshLayout;
                refresh.setColorSchemeColors(j);
                // The background color comes from surfaceColor3dp, with pull_refresh_bg as the
                // fallback resource; the spinner's circle gets it.
                int bgColor = ThemeAttributes2.resolveColor(view.getContext(), R.attr.surfaceColor3dp, R.color.pull_refresh_bg);
                refresh.setProgressBackgroundColorSchemeColor(bgColor);
                return;
            }
            case 4: {
                // The status text color comes from the attribute the holder picks, resolved in the
                // passed view's context.
                FeedItemViewHolder.LiveScoreViewHolder holder = (FeedItemViewHolder.LiveScoreViewHolder) targetValue;
                ((StylingTextView) holder.binding.status).setTextColor(ThemeAttributes2.resolveColorWithDefault(view.getContext(), holder.getTextColorAttr()));
                return;
            }
            case 5: {
                NavigationPanelButton button = (NavigationPanelButton) targetValue;
                // Here the Context comes from the button, not from the passed view.
                int j = ThemeColors.getAccentColor(button.getContext());
                // (int) 30.599998f truncates to 30, so the selection circle uses the accent color
                // with alpha argument 30, while the indicator paint keeps it unchanged.
                int u = CommonUtils.withAlpha(j, (int) 30.599998f);
                button.indicatorPaint.setColor(j);
                // The circle's diameter is twice rippleRadius, and 17 is Gravity.CENTER.
                // updateBackground then picks up the new selectionDrawable.
                button.selectionDrawable = new RtlGravityDrawable(DrawableUtils.createCircle(button.rippleRadius * 2, u), 17, false);
                button.updateBackground();
                return;
            }
            case 6: {
                NightModeSettingsFragment fragment = (NightModeSettingsFragment) targetValue;
                int noValue = NightModeSettingsFragment.NO_VALUE;
                fragment.getClass();
                // The passed view, not the fragment, is what gets tinted.
                NightModeSettingsFragment.tintDimmingThumb(view);
                return;
            }
            case 7: {
                NewsSettingsFragment.ItemTextView view1 = (NewsSettingsFragment.ItemTextView) targetValue;
                int defaultStyle = NewsSettingsFragment.ItemTextView.DEFAULT_STYLE;
                view1.updateTextColor();
                return;
            }
            case 8: {
                DataSavingsDialog dialog = (DataSavingsDialog) targetValue;
                // The icon is chosen from the current compression setting, which is read again at
                // each theme change.
                dialog.updateIcon(dialog.settings.getCompression());
                return;
            }
            // The lock icon drawable is resolved again from the theme attribute each time.
            case 9:
                ((StylingImageView) ((LocationItemHolder) targetValue).binding.lockIcon).setImageDrawable(ThemeAttributes2.resolveDrawable(view.getContext(), R.attr.vpnProOnlyFeatureLockIcon));
                return;
            case 10: {
                CollapsingToolbarTint tint = (CollapsingToolbarTint) targetValue;
                tint.getClass();
                // Each value comes from its theme attribute. Where resolveColor is used, the
                // second resource is the fallback: black_87 for text, black_60 for icons and white
                // for the expanded status bar color.
                tint.background = ThemeAttributes2.resolveDrawable(view.getContext(), R.attr.fragmentHeaderFill);
                tint.titleColor = ThemeAttributes2.resolveColor(view.getContext(), R.attr.collapsingToolbarCollapsedTextColor, R.color.black_87);
                tint.iconColor = ThemeAttributes2.resolveColor(view.getContext(), R.attr.collapsingToolbarExpandedTextColor, R.color.black_87);
                tint.startIconTint = ThemeAttributes2.resolveColor(view.getContext(), R.attr.collapsingToolbarCollapsedIconColor, R.color.black_60);
                tint.endIconTint = ThemeAttributes2.resolveColor(view.getContext(), R.attr.collapsingToolbarExpandedIconColor, R.color.black_60);
                tint.startColor = ThemeAttributes2.resolveColorWithDefault(view.getContext(), R.attr.toolbarBgColor);
                tint.endColor = ThemeAttributes2.resolveColor(view.getContext(), R.attr.fragmentExpandedHeaderStatusBarColor, R.color.white);
                // On the first call animating is false, so the values are only stored; later calls
                // also apply the background at once, and animating stays true from then on.
                if (tint.animating) {
                    tint.applyBackground();
                }
                tint.animating = true;
                return;
            }
            default: {
                WallpaperAdapter.FollowThemeViewHolder holder = (WallpaperAdapter.FollowThemeViewHolder) targetValue;
                // Holders with no wallpaper are left unchanged.
                if (holder.wallpaper != null) {
                    holder.updateView();
                    return;
                }
                return;
            }
        }
    }
}
