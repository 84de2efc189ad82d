/*
 * Plays a Lottie animation for the main menu toggles, recolored from theme attributes.
 * `applyThemeColors` maps the given main and secondary color attributes, plus fixed theme
 * attributes, onto named fill and stroke layers. It also attaches callbacks to the two gradient
 * layers, each given this view. The `darkTheme` flag is resolved from the context there and again
 * on every theme change, followed by a redraw.
 */
package com.opera.android.mainmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieProperty;
import com.browser.operb.R;
import com.opera.android.widget.ThemeableLottieAnimationView;

import unnamed.GradientDarkCallback;
import unnamed.GradientLightCallback;
import unnamed.ThemeAttributes2;

/**
 * Theme aware animation view used for the main menu toggles.
 */
public class ToggleAnimationView extends ThemeableLottieAnimationView {

    public boolean pendingRefresh;

    @SuppressWarnings("unused")
    public ToggleAnimationView() {
        super(null, null);
        throw null;
    }

    public ToggleAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final void applyThemeColors(int mainToggleColorAttr,
            int secondaryToggleColorAttr) {
        Integer color = LottieProperty.COLOR;
        Integer strokeColor = LottieProperty.STROKE_COLOR;
        // "ToggleBG" always uses the sheet toggle background attribute and the icon layers use the
        // tools color, while "ToggleColor" and the "SurfaceElevation01" layers follow the caller's
        // attributes. Layers with a "Stroke" suffix map the stroke color property, the others the
        // fill color.
        applyColorMappings(new ThemeableLottieAnimationView.ColorMapping[] {
                ThemeableLottieAnimationView.colorMapping(R.attr.mainMenuSheetToggleBackground, "ToggleBG", false, color),
                ThemeableLottieAnimationView.colorMapping(mainToggleColorAttr, "ToggleColor", false, color),
                ThemeableLottieAnimationView.colorMapping(R.attr.mainMenuSheetToolsColor, "IconTheme", true, color),
                ThemeableLottieAnimationView.colorMapping(R.attr.mainMenuSheetToolsColor, "IconThemeStroke", true, strokeColor),
                ThemeableLottieAnimationView.colorMapping(secondaryToggleColorAttr, "SurfaceElevation01", true, color),
                ThemeableLottieAnimationView.colorMapping(secondaryToggleColorAttr, "SurfaceElevation01Stroke", true, strokeColor)
        });
        // The flag is resolved and the view invalidated before the gradient callbacks are
        // attached.
        darkTheme = ThemeAttributes2.resolveBoolean(getContext());
        invalidate();

        // Value callbacks for the gradient layers
        Integer[] gradientColor = LottieProperty.GRADIENT_COLOR;
        addValueCallback(ThemeableLottieAnimationView.keyPath("GradientLight"), gradientColor,
                new GradientLightCallback(this));
        addValueCallback(ThemeableLottieAnimationView.keyPath("GradientDark"), gradientColor,
                new GradientDarkCallback(this));
    }

    @Override
    public final void onThemeChanged() {
        super.onThemeChanged();
        // The flag is resolved again after the base class handles the theme change, so the next
        // draw reflects the new theme.
        darkTheme = ThemeAttributes2.resolveBoolean(getContext());
        invalidate();
    }

    public boolean darkTheme;
}
