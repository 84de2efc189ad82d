/*
 * Frame layout that paints a blurred shadow bitmap behind its first child and then draws the
 * children over it. The inset and whether the view draws at all come from styled attributes. The
 * bitmap comes from a MaskProvider system service, keyed by diameter, and is built the first time
 * it is needed.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.browser.operb.R;

import unnamed.BitmapFactoryHelper;
import unnamed.FaqItemStyleable;
import unnamed.MaskBitmap;
import unnamed.MaskProvider;

public class BackgroundShadow extends FrameLayout {
    public final MaskProvider maskProvider;
    public final int shadowInset;
    public int shadowColor = getResources().getColor(R.color.main_menu_sheet_toggle_shadow);

    public BackgroundShadow(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, FaqItemStyleable.BACKGROUND_SHADOW_ATTRS, 0, 0);
        shadowInset = a.getDimensionPixelSize(1, 0);
        setWillNotDraw(!a.getBoolean(0, true));
        a.recycle();

        maskProvider = (MaskProvider) context.getSystemService(
                "com.opera.android.graphics.MASK_PROVIDER_SERVICE");
    }

    @Override
    public final void draw(Canvas canvas) {
        // The layout needs at least one child. The shadow is drawn only when that child is square:
        // a 40x40 child with inset 8 gives diameter 48, placed 4 px left of and above the child's
        // corner.
        View child = getChildAt(0);
        int diameter = child.getMeasuredWidth() + shadowInset;
        if (diameter == child.getMeasuredHeight() + shadowInset && diameter >= 0) {
            int x = child.getLeft() - shadowInset / 2;
            int y = child.getTop() - shadowInset / 2;
            if (isInEditMode()) {
                canvas.drawColor(shadowColor);
            } else {
                MaskBitmap mask = maskProvider.getMask(diameter, 0);
                // The mask bitmap is created lazily on first draw.
                if (mask.bitmap == null) {
                    mask.bitmap = BitmapFactoryHelper.createShadow(BitmapFactoryHelper.createBitmap(mask.source,
                            mask.size, mask.size), Math.round(mask.blurRadius));
                }
                Paint paint = mask.paint;
                paint.setColor(shadowColor);
                float offset = mask.offset;
                // The mask's offset moves the bitmap up and left so the blurred margin surrounds
                // the child; the mask's own vertical offset is added on top.
                canvas.drawBitmap(mask.bitmap, x - offset, y - offset + mask.verticalOffset, paint);
            }
        }
        // Children are drawn after the shadow, so it stays underneath them.
        super.draw(canvas);
    }
}
