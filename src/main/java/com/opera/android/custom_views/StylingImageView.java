package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.StyleHelper;
import unnamed.ThemeColors;
import unnamed.TintHelper;

/**
 * The app's image view: its image and its background are tinted with colours for the view's
 * current state, and its layout direction comes from its direction helper.
 */
public class StylingImageView extends AppCompatImageView implements StyleHelper.StyleHelperListener {
    public final StyleHelper directionHelper;
    public final TintHelper imageTint;
    public final TintHelper backgroundTint;
    /** Whether the view got its image from its attributes: it keeps it while others load. */
    public final boolean fixedDrawable;

    public StylingImageView(Context context) {
        this(context, null);
    }

    public StylingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StylingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        directionHelper = new StyleHelper(this, this, attrs);
        imageTint = new TintHelper(this, 1, PorterDuff.Mode.SRC_IN);
        backgroundTint = new TintHelper(this, 1, PorterDuff.Mode.SRC_IN);
        fixedDrawable = getDrawable() != null;
    }

    public boolean hasFixedDrawable() {
        return fixedDrawable;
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
        Drawable image = getDrawable();
        if (colors == null && image != null) {
            image.clearColorFilter();
        }
        applyTints();
    }

    /** Tints a styling image view's image with the theme's icon colours (a theme listener). */
    public static void updateImageSourceColor(android.view.View view) {
        ((StylingImageView) view).setTint(ThemeColors.getIconTint(view.getContext()));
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
