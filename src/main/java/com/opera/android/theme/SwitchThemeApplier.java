/*
 * Reloads a SwitchCompat's track and thumb drawables and their tint lists from stored resource ids
 * each time the theme listener fires, so a theme change redraws the switch with resources from the
 * view's current context. An id of 0 leaves that part of the switch as it is.
 */
package com.opera.android.theme;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import unnamed.ContextDrawables;
import unnamed.DrawableUtils2;

/**
 * The cast in onThemeApplied means this listener only works on SwitchCompat views or their
 * subclasses; any other view type throws ClassCastException.
 */
public final class SwitchThemeApplier implements ViewThemeModifier.ThemeListener
{
    public final int thumbResId, trackResId, thumbTintResId, trackTintResId;

    public SwitchThemeApplier(int thumbResId, int trackResId, int thumbTintResId, int trackTintResId)
    {
        this.thumbResId = thumbResId;
        this.trackResId = trackResId;
        this.thumbTintResId = thumbTintResId;
        this.trackTintResId = trackTintResId;
    }

    @Override
    public final void onThemeApplied(View view)
    {
        final SwitchCompat targetView = (SwitchCompat) view;

        if (trackResId != 0)
        {
            Drawable drawable = DrawableUtils2.getDrawable(
                    targetView.getContext(), trackResId);

            // The replaced drawable loses its callback and the new one gets the view, which is
            // laid out again for the new drawable's size.
            targetView.setTrackDrawable(drawable);
        }

        if (thumbResId != 0)
        {
            Drawable drawable = DrawableUtils2.getDrawable(
                    targetView.getContext(), thumbResId);

            targetView.setThumbDrawable(drawable);
        }

        if (trackTintResId != 0)
        {
            final ColorStateList tintList =
                    ContextDrawables.getColorStateList(view.getContext(), trackTintResId);
            targetView.setTrackTintList(tintList);
        }

        if (thumbTintResId != 0)
        {
            final ColorStateList tintList =
                    ContextDrawables.getColorStateList(view.getContext(), thumbTintResId);
            targetView.setThumbTintList(tintList);
        }

        // Refreshing the drawable state pushes the switch's current state, such as checked or
        // pressed, into the newly set drawables.
        view.refreshDrawableState();
    }
}
