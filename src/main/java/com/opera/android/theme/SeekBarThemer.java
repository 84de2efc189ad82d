/*
 * Restyles an AppCompatSeekBar from up to six theme attribute references: the thumb, indeterminate
 * and progress drawables, and the progress, progress background and thumb tints. Each non-null
 * reference is resolved against the seek bar's Context. If that yields a TypedValue, it is turned
 * into a Drawable or ColorStateList and passed to the matching setter. Properties without a usable
 * reference keep their current values. All drawables are set before the tints, and
 * refreshDrawableState runs once at the end.
 */
package com.opera.android.theme;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import unnamed.ThemeAttributeValue;

public final class SeekBarThemer implements ViewThemeModifier.ThemeListener
{
    public static final int[] thumbAttrs = {android.R.attr.thumb};
    public static final int[] indeterminateDrawableAttrs =
            {android.R.attr.indeterminateDrawable};
    public static final int[] progressDrawableAttrs = {android.R.attr.progressDrawable};
    public static final int[] progressTintAttrs = {android.R.attr.progressTint};
    public static final int[] progressBackgroundTintAttrs =
            {android.R.attr.progressBackgroundTint};
    public static final int[] thumbTintAttrs = {android.R.attr.thumbTint};

    /**
     * Each reference may be null; a null one leaves that seek bar property untouched.
     */
    public final ThemeAttributeValue thumbRef;
    public final ThemeAttributeValue indeterminateDrawableRef;
    public final ThemeAttributeValue progressDrawableRef;
    public final ThemeAttributeValue progressTintRef;
    public final ThemeAttributeValue progressBackgroundTintRef;
    public final ThemeAttributeValue thumbTintRef;

    public SeekBarThemer(
            ThemeAttributeValue thumbRef,
            ThemeAttributeValue indeterminateDrawableRef,
            ThemeAttributeValue progressDrawableRef,
            ThemeAttributeValue progressTintRef,
            ThemeAttributeValue progressBackgroundTintRef,
            ThemeAttributeValue thumbTintRef)
    {
        this.thumbRef = thumbRef;
        this.indeterminateDrawableRef = indeterminateDrawableRef;
        this.progressDrawableRef = progressDrawableRef;
        this.progressTintRef = progressTintRef;
        this.progressBackgroundTintRef = progressBackgroundTintRef;
        this.thumbTintRef = thumbTintRef;
    }

    @Override
    public void onThemeApplied(View view)
    {
        // Throws ClassCastException if this listener is registered on a view other than an
        // AppCompatSeekBar.
        AppCompatSeekBar seekBar = (AppCompatSeekBar) view;
        Context context = view.getContext();

        if (thumbRef != null) {
            TypedValue resolved = thumbRef.resolveAgainst(context);
            if (resolved != null) {
                // Keep the thumb offset across the thumb drawable change.
                int oldThumbOffset = seekBar.getThumbOffset();
                // setThumb recomputes the offset from the new drawable; for example, a 24px-wide
                // thumb would reset it to 12. For that reason the offset read just before the swap
                // is written back right after it, and reversing these steps would keep the new
                // value instead.
                seekBar.setThumb(ThemeAttributeValue.resolveDrawable(context, resolved));
                seekBar.setThumbOffset(oldThumbOffset);
            }
        }
        if (indeterminateDrawableRef != null) {
            TypedValue resolved = indeterminateDrawableRef.resolveAgainst(context);
            if (resolved != null) {
                seekBar.setIndeterminateDrawable(
                        ThemeAttributeValue.resolveDrawable(context, resolved));
            }
        }
        if (progressDrawableRef != null) {
            TypedValue resolved = progressDrawableRef.resolveAgainst(context);
            if (resolved != null) {
                seekBar.setProgressDrawable(ThemeAttributeValue.resolveDrawable(context, resolved));
            }
        }
        // The three tint branches follow the same pattern as the drawable branches, but produce
        // ColorStateList values through resolveColorStateList.
        if (progressTintRef != null) {
            TypedValue resolved = progressTintRef.resolveAgainst(context);
            if (resolved != null) {
                seekBar.setProgressTintList(
                        ThemeAttributeValue.resolveColorStateList(context, resolved));
            }
        }
        if (progressBackgroundTintRef != null) {
            TypedValue resolved = progressBackgroundTintRef.resolveAgainst(context);
            if (resolved != null) {
                seekBar.setProgressBackgroundTintList(
                        ThemeAttributeValue.resolveColorStateList(context, resolved));
            }
        }
        if (thumbTintRef != null) {
            TypedValue resolved = thumbTintRef.resolveAgainst(context);
            if (resolved != null) {
                seekBar.setThumbTintList(
                        ThemeAttributeValue.resolveColorStateList(context, resolved));
            }
        }

        // Let the new drawables pick up the current drawable state.
        view.refreshDrawableState();
    }
}
