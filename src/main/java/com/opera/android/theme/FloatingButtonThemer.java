/*
 * Applies up to four optional theme attributes to a FloatingActionButton: a background tint list
 * and tint mode for the button, and a tint list and tint mode for the image drawable it shows.
 * Each setting is resolved and applied in its own block, so a missing or unresolvable attribute
 * skips only that setting while the others still run. The order is button tint, button mode, image
 * tint, then image mode.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.vellatec.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.ThemeAttributeValue;
import androidx.core.graphics.drawable.DrawableCompat;

public final class FloatingButtonThemer implements ViewThemeModifier.ThemeListener {

    public static final int[] backgroundTintAttrs = new int[] {
            R.attr.backgroundTint
    };

    public static final int[] backgroundTintModeAttrs = new int[] {
            R.attr.backgroundTintMode,
    };

    public static final int[] tintAttrs = new int[] { R.attr.tint };

    public static final int[] tintModeAttrs = new int[] { R.attr.tintMode };

    public final ThemeAttributeValue buttonTint;
    public final ThemeAttributeValue buttonTintMode;
    public final ThemeAttributeValue imageTint;
    public final ThemeAttributeValue imageTintMode;

    /**
     * Arguments come image-first while the fields are declared button-first; swapping them at a
     * call site tints the wrong part without any error.
     */
    public FloatingButtonThemer(
            ThemeAttributeValue imageTint, ThemeAttributeValue imageTintMode,
            ThemeAttributeValue buttonTint, ThemeAttributeValue buttonTintMode) {
        this.imageTint = imageTint;
        this.imageTintMode = imageTintMode;
        this.buttonTint = buttonTint;
        this.buttonTintMode = buttonTintMode;
    }

    @Override
    public final void onThemeApplied(View target) {
        {
            Context context = target.getContext();
            // This local shadows the field of the same name, which is why the field is reached
            // through this.
            ColorStateList buttonTint = null;
            if (this.buttonTint != null) {
                TypedValue value = this.buttonTint.resolveAgainst(context);
                if (value != null) {
                    buttonTint = ThemeAttributeValue.resolveColorStateList(context, value);
                }
            }
            if (buttonTint != null) {
                ((FloatingActionButton) target).setBackgroundTintList(buttonTint);
            }
        }

        {
            Context context = target.getContext();
            PorterDuff.Mode buttonTintMode = null;
            if (this.buttonTintMode != null) {
                TypedValue value = this.buttonTintMode.resolveAgainst(context);
                if (value != null) {
                    // The attribute's integer data is used as an index into
                    // PorterDuff.Mode.values(), so the enum's declaration order decides the mode:
                    // data 3 picks the fourth constant, and a value outside the array throws
                    // ArrayIndexOutOfBoundsException.
                    buttonTintMode =
                            PorterDuff.Mode.values()[value.data];
                }
            }
            if (buttonTintMode != null) {
                ((FloatingActionButton) target).setBackgroundTintMode(buttonTintMode);
            }
        }

        {
            Context context = target.getContext();
            ColorStateList imageTint = null;
            if (this.imageTint != null) {
                TypedValue value = this.imageTint.resolveAgainst(context);
                if (value != null) {
                    imageTint = ThemeAttributeValue.resolveColorStateList(context, value);
                }
            }
            if (imageTint != null) {
                // The image tint is set through DrawableCompat on the drawable currently shown,
                // not on the button, and the cast requires the target to be an ImageView.
                DrawableCompat.setTintList(((ImageView) target).getDrawable(), imageTint);
            }
        }

        {
            Context context = target.getContext();
            PorterDuff.Mode imageTintMode = null;
            if (this.imageTintMode != null) {
                TypedValue value = this.imageTintMode.resolveAgainst(context);
                if (value != null) {
                    imageTintMode = PorterDuff.Mode.values()[value.data];
                }
            }
            if (imageTintMode != null) {
                DrawableCompat.setTintMode(((ImageView) target).getDrawable(), imageTintMode);
            }
        }
    }
}
