/*
 * Recolors the overscroll glow of scrolling views to match the user theme. On Android Q and later
 * it builds an EdgeEffect from the theme attribute set, reads its color and sets it on a
 * ScrollView or AbsListView; on older releases it toggles the overscroll mode instead. Afterwards
 * a NestedScrollView gets new edge effects passed to MathUtils.setFieldValue under its top and
 * bottom glow field names, and a RecyclerView gets invalidateGlows passed by name to
 * MathUtils.invokeMethod.
 */
package com.opera.android.theme;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EdgeEffect;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.annotations.DoNotInline;

import unnamed.ThemeAttributes;
import unnamed.EdgeEffectCompat;
import unnamed.MathUtils;

public final class EdgeGlowThemer implements ViewThemeModifier.ThemeListener {

    public final ThemeAttributes userThemeAttributes;

    public EdgeGlowThemer(ThemeAttributes userThemeAttributes) {
        this.userThemeAttributes = userThemeAttributes;
    }

    @Override
    public final void onThemeApplied(View target) {
        // setEdgeEffectColor on ScrollView and AbsListView exists only from API 29, so that path
        // sits behind this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            EdgeEffectApplier.applyEdgeEffectColor(target, userThemeAttributes);
        } else {
            // Switching to NEVER and back makes the view recreate its edge effects.
            int mode = target.getOverScrollMode();
            // When the mode is already NEVER nothing is toggled, so such a view keeps whatever
            // glows it had.
            if (mode != View.OVER_SCROLL_NEVER) {
                target.setOverScrollMode(View.OVER_SCROLL_NEVER);
                target.setOverScrollMode(mode);
            }
        }

        // This runs on every API level, after the color step. Top and bottom each get the result
        // of a separate EdgeEffectCompat.create call instead of sharing one object.
        if (target instanceof androidx.core.widget.NestedScrollView) {
            androidx.core.widget.NestedScrollView scrollView =
                    (androidx.core.widget.NestedScrollView) target;

            Context context = scrollView.getContext();
            Object topEdgeEffect =
                    EdgeEffectCompat.create(context, userThemeAttributes.attributeSet);
            Object bottomEdgeEffect =
                    EdgeEffectCompat.create(context, userThemeAttributes.attributeSet);

            MathUtils.setFieldValue(scrollView, "mEdgeGlowTop", topEdgeEffect);
            MathUtils.setFieldValue(scrollView, "mEdgeGlowBottom", bottomEdgeEffect);
        } else if (target instanceof RecyclerView) {
            MathUtils.invokeMethod((RecyclerView) target, "invalidateGlows", null);
        }
    }

    /**
     * Holds the API 29 calls in a separate class that is only reached after the version check in
     * onThemeApplied.
     */
    @DoNotInline
    public static final class EdgeEffectApplier {

        public static void applyEdgeEffectColor(View target, ThemeAttributes userThemeAttributes) {
            EdgeEffect edgeEffect =
                    EdgeEffectCompat.create(target.getContext(), userThemeAttributes.attributeSet);
            // The temporary EdgeEffect serves only to read the theme's glow color; views other
            // than ScrollView and AbsListView get nothing here.
            int glowColor = edgeEffect.getColor();
            if (target instanceof ScrollView) {
                ((ScrollView) target).setEdgeEffectColor(glowColor);
            } else if (target instanceof AbsListView) {
                ((AbsListView) target).setEdgeEffectColor(glowColor);
            }
        }

        private EdgeEffectApplier() {}
    }
}
