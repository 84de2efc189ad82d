package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import unnamed.StyleHelper;
import unnamed.TintHelper;

/**
 * The app's image button: its image and its background are tinted with colours for the view's
 * current state, and its layout direction comes from its direction helper.
 */
public class StylingImageButton extends AppCompatImageButton implements StyleHelper.StyleHelperListener {
    public final StyleHelper directionHelper;
    public final TintHelper imageTint;
    public final TintHelper backgroundTint;

    public StylingImageButton(Context context) {
        this(context, null);
    }

    public StylingImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.imageButtonStyle);
    }

    public StylingImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        directionHelper = new StyleHelper(this, this, attrs);
        imageTint = new TintHelper(this, 1, PorterDuff.Mode.SRC_IN);
        backgroundTint = new TintHelper(this, 1, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public StyleHelper getStyleHelper() {
        return directionHelper;
    }

    @Override
    public void onStyleChanged(int direction) {
        setLayoutDirection(direction);
    }

    /** Tints the image with colors for the view's state; null takes the tint away. */
    public void setTint(ColorStateList colors) {
        imageTint.tint = colors;
        if (colors == null && getDrawable() != null) {
            getDrawable().clearColorFilter();
        }
        applyTints();
    }


    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (imageTint != null) {
            applyTints();
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (imageTint != null) {
            applyTints();
        }
    }

    private void applyTints() {
        int[] state = getDrawableState();
        Drawable image = getDrawable();
        if (image != null && imageTint.tint != null) {
            imageTint.applyTint(0, image, state);
        }
        Drawable background = getBackground();
        if (background != null && backgroundTint.tint != null) {
            backgroundTint.applyTint(0, background, state);
        }
    }
}
