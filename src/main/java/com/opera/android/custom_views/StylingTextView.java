package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.StyleHelper;
import unnamed.TintHelper;

/**
 * The app's text view: its layout direction comes from its direction helper, and its start and
 * end drawables are tinted with the image tint for the view's current state.
 */
public class StylingTextView extends AppCompatTextView implements StyleHelper.StyleHelperListener {
    /** Sets the text's alignment (a View.TEXT_ALIGNMENT_ value). */
    public final AlignmentHelper alignmentHelper = new AlignmentHelper();

    public final class AlignmentHelper {
        public final void setAlignment(int alignment) {
            setTextAlignment(alignment);
        }
    }

    /** Shows start and end drawables (either may be null) at their own sizes. */
    public final void setStartEndDrawables(Drawable start, Drawable end) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, end, null);
        applyImageTint();
    }

    public final StyleHelper directionHelper;
    public final TintHelper imageTint;

    public StylingTextView(Context context) {
        this(context, null);
    }

    public StylingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StylingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        directionHelper = new StyleHelper(this, this, attrs);
        imageTint = new TintHelper(this, 2, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public StyleHelper getStyleHelper() {
        return directionHelper;
    }

    @Override
    public void onStyleChanged(int direction) {
        setLayoutDirection(direction);
    }

    /** Sets the drawables at the start and the end of the text; the top and bottom ones stay. */
    public void setDrawables(Drawable start, Drawable end) {
        Drawable[] current = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(start, current[1], end, current[3]);
        applyImageTint();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (imageTint != null) {
            applyImageTint();
        }
    }

    private void applyImageTint() {
        if (imageTint.tint == null) return;
        Drawable[] drawables = getCompoundDrawablesRelative();
        int[] state = getDrawableState();
        if (drawables[0] != null) imageTint.applyTint(0, drawables[0], state);
        if (drawables[2] != null) imageTint.applyTint(1, drawables[2], state);
    }
}
