/*
 * Forwards every theme change to ThemeableLottieAnimationView.applyTheme; the cast assumes the
 * target is that view type.
 */
package com.opera.android.theme;

import android.view.View;

import com.opera.android.widget.ThemeableLottieAnimationView;

public final class LottieViewThemer implements ViewThemeModifier.ThemeListener {

    @Override
    public final void onThemeApplied(View target) {
        ((ThemeableLottieAnimationView) target).applyTheme();
    }
}
