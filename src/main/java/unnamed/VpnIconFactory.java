/*
 * Builds VPN location and status icons. createIcon uses the icon resource when it is non-zero,
 * tinted unless enabled. Otherwise it turns the flag resource into a flag with a thin border,
 * greyed and faded when disabled. createVpnStatusIcon puts either the given icon or a VPN-off icon
 * over a 40dp circle colored by the connection state.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.browser.operb.R;

public final class VpnIconFactory {
    public static Drawable createIcon(int iconResId, int flagResId, Context ctx, boolean enabled) {
        Drawable iconDrawable;

        // A zero icon id selects the flag branch.
        if (iconResId != 0) {
            iconDrawable = DrawableUtils2.load(ctx, iconResId);
            if (enabled) {
                return iconDrawable;
            }

            // The tint is the enabled-state color of the theme's colorControlNormal list, with
            // black_38 as the fallback.
            ColorStateList tint = ThemeAttributes2.colorStateList(ctx, com.vellatec.R.attr.colorControlNormal, R.color.black_38);
            int fallbackColor = ctx.getColor(R.color.black_38);
            DrawableUtils.tintDrawable(iconDrawable, tint.getColorForState(ThemeAttributes2.enabledState, fallbackColor));
        } else {
            Drawable flagDrawable = DrawableUtils2.load(ctx, flagResId);
            // Only bitmap drawables can become flags; any other drawable type, or a missing
            // bitmap, returns the generic public icon instead.
            Bitmap flagBitmap = flagDrawable instanceof BitmapDrawable ?
                    ((BitmapDrawable) flagDrawable).getBitmap() : null;

            if (flagBitmap == null) {
                return DrawableUtils2.load(ctx, R.drawable.ic_material_public);
            }

            FlagDrawable flagIcon = new BitmapFlagDrawable(flagBitmap);
            int strokeColor = ThemeAttributes2.resolveColor(ctx, R.attr.vpnLocationFlagStrokeColor, R.color.black_12);
            // The border stroke is 1dp converted to pixels for the screen density.
            float strokeWidth = ArrayUtils.dpToPx(1f, ctx.getResources());
            BorderDrawable borderDrawable = new BorderDrawable(strokeColor, strokeWidth);

            if (!enabled) {
                // Disabled flags get saturation 0 and alpha scaled to 0.38, so a fully opaque
                // pixel at alpha 255 ends near 97, in grey.
                ColorMatrix saturationMatrix = new ColorMatrix();
                saturationMatrix.setSaturation(0f);

                ColorMatrix alphaMatrix = new ColorMatrix();
                alphaMatrix.setScale(1f, 1f, 1f, 0.38f);
                alphaMatrix.postConcat(saturationMatrix);

                flagIcon.setColorFilter(new ColorMatrixColorFilter(alphaMatrix));
            }

            // The border layer is drawn over the flag.
            return new LayerDrawable(new Drawable[]{flagIcon, borderDrawable});
        }

        return iconDrawable;
    }
    public static LayerDrawable createVpnStatusIcon(boolean connected, Drawable icon, Context ctx) {
        // When connected, the background is the theme's vpnIconBackground at 12% alpha; otherwise
        // it is the theme's inactive background.
        int bgColor = connected
                ? CommonUtils.withAlpha(0.12f, ThemeAttributes2.color(ctx, R.attr.vpnIconBackground))
                : ThemeColors.inactiveBackground(ctx);

        Drawable sizedIcon;
        if (connected) {
            sizedIcon = icon;
        } else {
            // When disconnected, the icon argument is not used and the VPN-off icon replaces it.
            sizedIcon = DrawableUtils2.load(ctx, R.drawable.ic_material_vpn_off);
        }

        if (connected) {
            int activeColor = ThemeAttributes2.color(ctx, R.attr.vpnIconActiveColor);
            DrawableUtils.tintDrawable(sizedIcon, activeColor);
        } else {
            // The disconnected icon is tinted from the theme, while the connected icon takes the
            // vpnIconActiveColor attribute.
            sizedIcon = DrawableUtils.tintFromTheme(ctx, sizedIcon);
        }

        // The background is a 40dp circle, and the icon is layered on top of it.
        Drawable bgCircle = DrawableUtils.createCircle(
                ArrayUtils.dpToPx(40f, ctx.getResources()), bgColor);
        return DrawableUtils.combineLayers(bgCircle, sizedIcon);
    }
}
