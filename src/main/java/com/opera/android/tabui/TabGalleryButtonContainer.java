/*
 * Lays out the tab gallery's text buttons and draws a rounded underline under the text of the
 * button at indicatorPosition. As the position takes fractional values, the line slides toward the
 * next button. onDraw measures the text span of the two buttons around the position with
 * measureTextBounds and interpolates the line's ends and height between them.
 */
package com.opera.android.tabui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.browser.operb.R;
import com.jensdriller.libs.undobar.MaxWidthLinearLayout;

public class TabGalleryButtonContainer extends MaxWidthLinearLayout {
    public final Rect leftTabBounds = new Rect();
    public final Rect rightTabBounds = new Rect();
    /**
     * Index of the underlined child, where the fractional part moves the line toward the next
     * child; for example, 1.25 is a quarter of the way from child 1 to child 2.
     */
    public float indicatorPosition;
    public final Paint underlinePaint;

    public TabGalleryButtonContainer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.setWillNotDraw(false);
        this.underlinePaint.setStrokeWidth((float) (this.getResources().getDimensionPixelSize(R.dimen.tabmenu_underline_thickness) * 2));
        this.underlinePaint.setStrokeCap(Paint.Cap.ROUND);
        this.underlinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Gives the first text line's span, centred horizontally in the view and covering the view's
     * full height. The result is empty before the view has a layout, which makes onDraw skip the
     * line. For example, a view with left 100 and width 80 and a line width of 40 gives 120 to
     * 160.
     */
    public static void measureTextBounds(TextView textView, Rect bounds) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            bounds.setEmpty();
        } else {
            float lineWidth = layout.getLineWidth(0);
            float center = (float) textView.getLeft();
            center += (float) textView.getWidth() / 2.0F;
            float halfWidth = lineWidth / 2.0F;
            bounds.set((int) Math.floor((double) (center - halfWidth)), textView.getTop(), (int) Math.ceil((double) (center + halfWidth)), textView.getBottom());
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float position = this.indicatorPosition;
        int index = (int) position;
        float fraction = position - (float) index;
        TextView leftTab = (TextView) this.getChildAt(index);
        int nextIndex = index + 1;
        int lastIndex = this.getChildCount() - 1;
        // Clamped to the last child, so a position on the last button uses that button for both
        // ends of the line.
        TextView rightTab = (TextView) this.getChildAt(Math.min(nextIndex, lastIndex));
        Rect leftBounds = this.leftTabBounds;
        measureTextBounds(leftTab, leftBounds);
        Rect rightBounds = this.rightTabBounds;
        measureTextBounds(rightTab, rightBounds);
        if (!leftBounds.isEmpty() && !rightBounds.isEmpty()) {
            int left = leftBounds.left;
            int startX = Math.round(fraction * (float) (rightBounds.left - left) + (float) left);
            int right = leftBounds.right;
            int endX = Math.round(fraction * (float) (rightBounds.right - right) + (float) right);
            int bottom = leftBounds.bottom;
            // For example, with fraction 0.25 and left edges at 0 and 100, startX is 25.
            float y = Math.round(fraction * (float) (rightBounds.bottom - bottom) + (float) bottom);
            canvas.drawLine((float) startX, y, (float) endX, y, this.underlinePaint);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        if (this.isInEditMode()) {
            this.getChildAt(0).setSelected(true);
        }
    }
}
