/*
 * Tints a Lottie VPN icon by binding its colour and layer opacities to fields that updateColors
 * sets from the theme and the VPN state. The callbacks read the fields whenever the drawable asks
 * for values, so updateColors only changes the fields and invalidates the drawable. A ThemeApplier
 * is registered on the view and also applied once at construction.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import android.content.Context;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.vpn.VpnEnabledIconHandler;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.airbnb.lottie.LottieProperty;

public final class VpnIconTinter {
    public final Context context;
    public final LottieDrawable drawable;

    public Integer activeAlpha;
    public Integer activeColor;
    public Integer disabledAlpha;
    public Integer inactiveAlpha;
    public boolean vpnActive;

    public VpnIconTinter(ViewGroup view, VpnEnabledIconHandler.IconDrawable drawable) {
        // Every field starts at 0, so no callback returns null before the first updateColors.
        activeAlpha = 0;
        activeColor = 0;
        inactiveAlpha = 0;
        disabledAlpha = 0;

        context = view.getContext();
        this.drawable = drawable;

        // The plain themed layers take the active colour and show while the VPN is off; the light
        // gradient shows while it is on in a light theme, the dark gradient at night.
        SimpleLottieValueCallback<Integer> color = info -> this.activeColor;
        SimpleLottieValueCallback<Integer> plainAlpha = info -> this.disabledAlpha;
        SimpleLottieValueCallback<Integer> lightAlpha = info -> this.inactiveAlpha;
        SimpleLottieValueCallback<Integer> darkAlpha = info -> this.activeAlpha;
        // A KeyPath with ** on both sides matches a named layer at any depth, so a layer named
        // ThemeColor is found wherever it sits in the animation.
        drawable.addValueCallback(new KeyPath("**", "ThemeColor", "**"), LottieProperty.COLOR, color);
        drawable.addValueCallback(new KeyPath("**", "ThemeStroke", "**"), LottieProperty.STROKE_COLOR, color);
        // Fill and stroke layers share one alpha callback, so they always show or hide together.
        drawable.addValueCallback(new KeyPath("**", "ThemeColor", "**"), LottieProperty.OPACITY, plainAlpha);
        drawable.addValueCallback(new KeyPath("**", "ThemeStroke", "**"), LottieProperty.OPACITY, plainAlpha);
        drawable.addValueCallback(new KeyPath("**", "GradientLight", "**"), LottieProperty.OPACITY, lightAlpha);
        drawable.addValueCallback(new KeyPath("**", "GradientStrokeLight", "**"), LottieProperty.OPACITY, lightAlpha);
        drawable.addValueCallback(new KeyPath("**", "GradientDark", "**"), LottieProperty.OPACITY, darkAlpha);
        drawable.addValueCallback(new KeyPath("**", "GradientStrokeDark", "**"), LottieProperty.OPACITY, darkAlpha);

        ThemeApplier themeApplier = new ThemeApplier(this, 9);
        ViewUtils.applyTheme(view, themeApplier);
        themeApplier.apply(view);
    }

    public final void updateColors() {
        Context context = this.context;
        this.activeColor = ThemeAttributes2.resolveColorWithDefault(context, R.attr.vpnIconActiveColor);
        boolean isNightMode = ThemeAttributes2.resolveBoolean(context);
        Integer fullAlpha = 100;
        // Example: with the VPN on in a light theme, activeAlpha is 0, inactiveAlpha is 100 and
        // disabledAlpha is 0, so only the light gradient shows. With the VPN off, only
        // disabledAlpha is 100. The & on two booleans gives the same result as &&.
        this.activeAlpha = this.vpnActive & isNightMode ? fullAlpha : 0;
        this.inactiveAlpha = this.vpnActive && !isNightMode ? fullAlpha : 0;
        if(this.vpnActive) {
            fullAlpha = 0;
        }

        this.disabledAlpha = fullAlpha;
        // invalidateSelf makes the drawable redraw, and the redraw is when the callbacks read the
        // new values.
        this.drawable.invalidateSelf();
    }
}
