package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import com.opera.android.theme.ViewThemeModifier;
import com.opera.android.wallpaper.WallpaperAdapter;

/**
 * Kind 8: the wallpaper list's "view all" tile follows the theme, as the big "add" tile does
 * (ViewActionRouter's default kind): a rounded accent-tinted background with the config's corner
 * radius under a ripple whose colour contrasts with the surface.
 */
public final class ViewAllThemeCallback implements ViewThemeModifier.ThemeListener {
    public final WallpaperAdapter.ViewAllViewHolder holder;
    public final int kind;

    public ViewAllThemeCallback(WallpaperAdapter.ViewAllViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onThemeApplied(View view) {
        if (kind != 8) {
            throw new IllegalStateException("kind " + kind);
        }
        Context context = holder.itemView.getContext();
        ShapeDrawable drawable = DrawableUtils.createRoundRect(-1, holder.config.cornerRadius,
                CommonUtils.withAlpha(0.12f, ThemeColors.getAccentColor(context)));
        boolean isDark = CommonUtils.approximateLuminance(ThemeColors.getSurfaceColors(context).getDefaultColor()) <= 0.5f;
        holder.itemView.setBackground(ViewFinder.roundedRipple(drawable, ColorStateList.valueOf(ContextDrawables.ColorResolver.getColor(context,
                isDark ? com.vellatec.R.color.ripple_material_dark : com.vellatec.R.color.ripple_material_light)), holder.config.cornerRadius));
    }
}
