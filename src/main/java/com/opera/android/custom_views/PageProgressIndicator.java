package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A bar of one segment per page of a pager: the pages up to the current one are filled in the
 * active colour, the next one as far as the pager has scrolled into it. Right to left the bar
 * fills from the right.
 */
public class PageProgressIndicator extends View {
    public final Progress progress = new Progress();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int segmentCount;
    public boolean reversed;
    public int activeColor = Color.WHITE;
    public int inactiveColor = 0x4dffffff;
    public LayoutDirectionViewPager viewPager;

    public PageProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows the pages of pager from now on. */
    public void setViewPager(LayoutDirectionViewPager pager) {
        viewPager = pager;
        reversed = pager.isReversed();
        segmentCount = pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
        update(pager.getCurrentItem(), 0f);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                reversed = pager.isReversed();
                segmentCount = pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
                update(position, positionOffset);
            }
        });
    }

    private void update(int position, float offset) {
        // position is the pager's; the bar counts pages in reading order.
        int page = viewPager.mapPosition(position);
        if (reversed && offset > 0f) {
            page -= 1;
            offset = 1f - offset;
        }
        progress.completedSegments = page;
        progress.fraction = offset;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (segmentCount <= 0) return;
        float gap = getResources().getDisplayMetrics().density * 4;
        float width = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (segmentCount - 1)) / segmentCount;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2;
        for (int i = 0; i < segmentCount; i++) {
            int slot = reversed ? segmentCount - 1 - i : i;
            float left = getPaddingLeft() + slot * (width + gap);
            paint.setColor(inactiveColor);
            canvas.drawRoundRect(left, top, left + width, bottom, radius, radius, paint);
            float filled = i <= progress.completedSegments ? 1f
                    : i == progress.completedSegments + 1 ? progress.fraction : 0f;
            if (filled > 0f) {
                paint.setColor(activeColor);
                float fillWidth = width * filled;
                float fillLeft = reversed ? left + width - fillWidth : left;
                canvas.drawRoundRect(fillLeft, top, fillLeft + fillWidth, bottom, radius, radius, paint);
            }
        }
    }

    /** How far the pages have gone: whole segments and the fraction of the next. */
    public static final class Progress {
        public int completedSegments;
        public float fraction;
    }
}
