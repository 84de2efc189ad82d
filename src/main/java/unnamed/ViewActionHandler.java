/*
 * Single theme listener that, when a theme is applied to a view, runs one of twelve refresh
 * actions picked by kind on a target whose type depends on kind. Kinds 0 to 10 each cast target to
 * their own class, and any other value treats it as a settings fragment that owns a wallpaper
 * gallery. The kind and target passed to the constructor must therefore match, or the cast throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.vellatec.R;
import com.opera.android.account.auth.AuthWebActivity;
import com.opera.android.custom_views.AccentSelector;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.ThemeSelector;
import com.opera.android.media.PlayerContainerView;
import com.opera.android.tabui.TabGalleryModeToolbar;
import com.opera.android.theme.ViewThemeModifier;
import com.opera.android.wallpaper.BorderDecoration;
import com.opera.android.wallpaper.SelectedOutlineDecoration;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.android.wallpaper.WallpaperSource;
import com.opera.android.wallpaper.WallpaperGalleryController;
import androidx.core.graphics.drawable.DrawableCompat;

public final class ViewActionHandler implements ViewThemeModifier.ThemeListener {
    public final int kind;
    public final Object target;

    public ViewActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onThemeApplied(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The applied view goes to the activity first and is then treated as a Toolbar,
                // whose navigation icon is tinted with a colour resolved from colorControlNormal
                // and the white colour resource.
                AuthWebActivity this$0 = (AuthWebActivity) target;
                this$0.onToolbarReady(view);
                Toolbar toolbar = (Toolbar) view;
                Drawable drawable = toolbar.getNavigationIcon();
                // A toolbar without a navigation icon is left untinted.
                if (drawable != null) {
                    DrawableCompat.setTint(drawable,
                            ThemeAttributes2.resolveColor(toolbar.getContext(), R.attr.colorControlNormal, com.browser.operb.R.color.white));
                }
                return;
            case 1:
                ThemedViewBinding this$02 = (ThemedViewBinding) target;
                // Asks the provider's current object to prepare the bound target.
                this$02.provider.current().prepare(this$02.target);
                return;
            case 2:
                AccentSelector this$03 = (AccentSelector) target;
                // Both selectors only invalidate, so they redraw on the next draw pass.
                this$03.invalidate();
                return;
            case 3:
                ThemeSelector this$04 = (ThemeSelector) target;
                this$04.invalidate();
                return;
            case 4:
                SurfaceColorUpdater this$05 = (SurfaceColorUpdater) target;
                // The surface colour is resolved again from the view's context before apply(0), so
                // the stored colour follows the new theme.
                this$05.backgroundColor = ThemeAttributes2.resolveColorWithDefault(this$05.view.getContext(), com.browser.operb.R.attr.surfaceColor1dp);
                this$05.apply(0);
                return;
            case 5:
                PlayerContainerView playerContainerView = (PlayerContainerView) target;
                playerContainerView.updateBackground();
                return;
            case 6:
                SecureDnsSettingsFragment this$06 = (SecureDnsSettingsFragment) target;
                // The VPN warning is refreshed from the view model's current status value.
                this$06.updateVpnWarning(this$06.viewModel.status.get());
                return;
            case 7:
                VpnCitiesFragment this$07 = (VpnCitiesFragment) target;
                StylingImageView icon = (StylingImageView) ((LocationRowBinding) this$07.binding.root).icon;
                // The flag icon is rebuilt using the applied view's context.
                icon.setImageDrawable(VpnIconFactory.createIcon(this$07.state.iconRes, this$07.state.flagIcon, view.getContext(), true));
                return;
            case 8:
                SearchSettingsFragment searchSettingsFragment = (SearchSettingsFragment) target;
                searchSettingsFragment.updateSearchIcon();
                return;
            case 9:
                TabGalleryModeToolbar tabGalleryModeToolbar = (TabGalleryModeToolbar) target;
                tabGalleryModeToolbar.updatePrivateButton(true);
                return;
            case 10:
                WallpaperAdapter.ThemeViewHolder themeViewHolder = (WallpaperAdapter.ThemeViewHolder) target;
                WallpaperSource wallpaper = themeViewHolder.wallpaper;
                // Only animated wallpapers are refreshed; a missing or static wallpaper leaves the
                // holder as it is.
                if (wallpaper != null && wallpaper.isAnimated()) {
                    themeViewHolder.updateView();
                    return;
                }
                return;
            default:
                // Without a gallery controller the theme change is ignored; otherwise the overlay
                // and both selection outlines are reloaded before the list is invalidated to
                // redraw.
                WallpaperGalleryController wallpaperGalleryController = ((WallpaperSettingsFragment) target).galleryController;
                if (wallpaperGalleryController != null) {
                    BorderDecoration borderDecoration = wallpaperGalleryController.overlayDecoration;
                    borderDecoration.outline = borderDecoration.drawable.getDrawable();
                    SelectedOutlineDecoration selectedOutlineDecoration = wallpaperGalleryController.selectionDecoration;
                    Context context = selectedOutlineDecoration.context;
                    selectedOutlineDecoration.normalOutline = DrawableUtils2.loadDrawable(context, selectedOutlineDecoration.borderWidth);
                    selectedOutlineDecoration.selectedOutline = DrawableUtils2.loadDrawable(context, selectedOutlineDecoration.selectedOutlineId);
                    wallpaperGalleryController.recyclerView.invalidate();
                    return;
                }
                return;
        }
    }
}
