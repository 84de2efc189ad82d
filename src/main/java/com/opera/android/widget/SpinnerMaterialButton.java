package com.opera.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.IndeterminateDrawable;

/**
 * A material button that can show a spinner in place of its text while the action it started is
 * loading; it takes no clicks meanwhile.
 */
public class SpinnerMaterialButton extends MaterialButton {

    public final IndeterminateDrawable<CircularProgressIndicatorSpec> spinner;
    public boolean loading;
    private ColorStateList savedTextColors;

    public SpinnerMaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        CircularProgressIndicatorSpec spec = new CircularProgressIndicatorSpec(context, null);
        spec.indicatorColors = new int[] {getCurrentTextColor()};
        spinner = IndeterminateDrawable.createCircularDrawable(context, spec);
        spinner.setCallback(this);
    }

    public final void setLoading(boolean loading) {
        if (this.loading == loading) return;
        this.loading = loading;
        setClickable(!loading);
        if (loading) {
            // The text keeps its space but is drawn transparent, so the button keeps its size.
            savedTextColors = getTextColors();
            setTextColor(0);
            spinner.setVisible(true, true);
        } else {
            if (savedTextColors != null) setTextColor(savedTextColors);
            spinner.setVisible(false, false);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loading) return;
        int size = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                spinner.getIntrinsicWidth() > 0 ? spinner.getIntrinsicWidth() : getHeight());
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        spinner.setBounds(left, top, left + size, top + size);
        spinner.draw(canvas);
    }

    @Override
    public boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        return who == spinner || super.verifyDrawable(who);
    }
}
