/*
 * A seek bar that takes its layout direction from LayoutDirectionUtil. When the thumb style
 * attribute is set, it draws the thumb again over the base drawing. From Android Q on, it keeps
 * its whole area out of system gesture handling.
 */
package com.opera.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.vellatec.R;

import java.util.Collections;

import unnamed.DrawableUtils2;
import unnamed.LayoutDirectionUtil;
import unnamed.TypedArrayReader;

public class LayoutDirectionSeekBar extends AppCompatSeekBar {

    public final Rect exclusionRect = new Rect();

    public boolean customThumbDraw;
    public boolean isBuggySamsung;

    public LayoutDirectionSeekBar(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        TypedArrayReader a = TypedArrayReader.obtain(getContext(), attrs, DrawableUtils2.SEEK_BAR_ATTRS,
                R.attr.seekBarStyle);
        // Attribute index 1 of SEEK_BAR_ATTRS turns on the extra thumb draw.
        customThumbDraw = a.hasValue(1);
        // Matches only Samsung devices reporting release 4.4.4. On those, the thumb offset is not
        // subtracted when the thumb is drawn.
        isBuggySamsung = "SAMSUNG".equalsIgnoreCase(Build.MANUFACTURER)
                && "4.4.4".equalsIgnoreCase(Build.VERSION.RELEASE);
    }

    @Override public final int getLayoutDirection() {
        return LayoutDirectionUtil.isRtl(this)
                ? View.LAYOUT_DIRECTION_RTL
                : View.LAYOUT_DIRECTION_LTR;
    }

    @Override public final synchronized void onDraw(Canvas canvas) {
        // Save and restore around the translate keep it from reaching later drawing.
        int saveCount = canvas.save();
        super.onDraw(canvas);
        if (customThumbDraw && getThumb() != null) {
            // Example: padding 16 with a thumb offset of 8 shifts the thumb by 8, or by 16 on the
            // matched devices.
            int w = getPaddingLeft() - (isBuggySamsung ? 0 : getThumbOffset());
            int h = getPaddingTop();
            canvas.translate(w, h);
            getThumb().draw(canvas);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // setSystemGestureExclusionRects exists only from API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int width = getWidth();
            int height = getHeight();
            // The rect covers the whole view in its own coordinates, so edge swipes over the bar
            // reach the seek bar.
            exclusionRect.set(0, 0, width, height);
            setSystemGestureExclusionRects(Collections.singletonList(exclusionRect));
        }
    }
}
