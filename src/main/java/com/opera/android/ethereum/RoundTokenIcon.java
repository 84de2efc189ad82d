/*
 * Image view that swaps any non-empty bitmap it is given for a TokenDrawable sized to the view's
 * content area. A colour read from its styled attributes decides the look. When the colour is set,
 * the drawable is non-circular and uses that ring colour; when it is absent, the drawable's own
 * defaults stay.
 */
package com.opera.android.ethereum;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.opera.android.custom_views.StylingImageView;

import unnamed.FaqItemStyleable;
import unnamed.TokenDrawables;

public class RoundTokenIcon extends StylingImageView {
    public final int tokenColor;

    public RoundTokenIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTokenIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, FaqItemStyleable.ROUND_TOKEN_ICON, 0, 0);
        // This is index 0 of the ROUND_TOKEN_ICON attributes. 0 also stands for "not set", so a
        // fully transparent colour behaves as no colour.
        tokenColor = a.getColor(0, 0);
        a.recycle();
    }

    @Override
    public final void setImageDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();

            // Null or zero-sized bitmaps and non-bitmap drawables pass through unchanged.
            if (bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                Context context = getContext();

                int horizontalPadding = getPaddingLeft() + getPaddingRight();
                int verticalPadding = getPaddingTop() + getPaddingBottom();
                // Before the first layout the size comes from the layout params
                int diameter;
                if (ViewCompat.isLaidOut(this)) {
                    // The diameter is the larger content side: a 48×40 view with 4 px padding on
                    // every side gives max(40, 32) = 40, and the drawable is given 40 and 20.
                    diameter = Math.max(getWidth() - horizontalPadding, getHeight() - verticalPadding);
                } else {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    diameter = Math.max(params.width - horizontalPadding, params.height - verticalPadding);
                }
                TokenDrawables.TokenDrawable d = new TokenDrawables.TokenDrawable(bitmap, diameter, diameter / 2, context);
                TokenDrawables.TokenDrawable.State state = d.state;
                int color = tokenColor;
                // Both branches make the drawable fully opaque; only a set colour turns off
                // circular and sets the ring.
                if (color != 0) {
                    d.circular = false;
                    d.ringColor = color;
                    state.setAlpha(255);
                } else {
                    state.setAlpha(255);
                }

                drawable = d;
            }
        }

        super.setImageDrawable(drawable);
    }
}
