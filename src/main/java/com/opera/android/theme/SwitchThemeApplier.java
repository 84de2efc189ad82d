package com.opera.android.theme;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import unnamed.ContextDrawables;
import unnamed.DrawableUtils2;

/**
 * Reapplies the switch drawables and tint lists from the style resource ids read at inflation. A
 * zero id leaves that part of the switch unchanged.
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

            // The replaced drawable loses its callback, so it can no longer invalidate this view.
            // The new drawable gets the view as its callback, so its changes redraw the switch.
            if (targetView.g_2 != null)
                targetView.g_2.setCallback(null);

            targetView.g_2 = drawable;
            {
                Drawable d = drawable;
                if (d != null)
                    d.setCallback(targetView);
            }

            // The new drawable may have a different intrinsic size than the one it replaces.
            targetView.requestLayout();
        }

        if (thumbResId != 0)
        {
            Drawable drawable = DrawableUtils2.getDrawable(
                    targetView.getContext(), thumbResId);

            if (targetView.b_3 != null)
                targetView.b_3.setCallback(null);

            targetView.b_3 = drawable;
            {
                Drawable d = drawable;
                if (d != null)
                    d.setCallback(targetView);
            }

            targetView.requestLayout();
        }

        if (trackTintResId != 0)
        {
            final ColorStateList tintList =
                    ContextDrawables.getColorStateList(view.getContext(), trackTintResId);
            targetView.h = tintList;
            targetView.j = true;
            targetView.b();
        }

        if (thumbTintResId != 0)
        {
            final ColorStateList tintList =
                    ContextDrawables.getColorStateList(view.getContext(), thumbTintResId);
            targetView.c = tintList;
            targetView.e = true;
            targetView.a();
        }

        // Lets the newly set drawables pick up the view's current drawable state.
        view.refreshDrawableState();
    }
}
