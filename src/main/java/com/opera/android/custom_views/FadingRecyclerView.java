/*
 * A RecyclerView that draws several things on top of its children: an overlay drawable, an
 * optional header from a ReaderHeader helper, dividers between tagged children, faded edges
 * through an EdgeFader, and an underline under the focused item that slides toward a neighbour as
 * scrollOffset changes. The constructor reads the divider attributes and the fading attributes.
 * When the helper is present, onMeasure uses it to pick equal left and right padding for the given
 * width, and turns the fader's edges on or off from that padding. The draw order is: super content
 * plus overlay, then the helper header, then dividers, then edge fades, then the indicator line.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;

import unnamed.DividerDrawer;
import unnamed.EdgeFader;
import unnamed.FadingHost;
import unnamed.FaqItemStyleable;
import unnamed.LayoutDirectionUtil;
import unnamed.MathUtils;
import unnamed.ReaderHeader;
import unnamed.ThemeColors;
import unnamed.ThemeListener;
import unnamed.ViewUtils;

public class FadingRecyclerView extends RecyclerViewForScreenshot implements FadingHost
{
    public static final int DEFAULT_INDEX = 0;

    /**
     * Gates vertical fading in onMeasure. It is read from attributes only when a helper is
     * created, and invalidateFade sets it; nothing in this class clears it.
     */
    public boolean fadeDirty;
    /**
     * True only around the setPadding call in onMeasure, so requestLayout ignores the layout
     * request that setPadding would make during measure.
     */
    public boolean inPaddingUpdate;
    /**
     * Allows horizontal fading when the helper gives positive padding. With no helper and this
     * flag set, onMeasure turns horizontal fading off.
     */
    public boolean paddingEnabled;
    /**
     * draw only asks the helper to draw its header while this is set.
     */
    public boolean drawHelperEnabled;
    /**
     * When false, draw returns before the underline indicator. It defaults to true if the
     * attribute is absent.
     */
    public boolean showIndicator;
    /**
     * Non-null means padding and header support is on. It is created by the constructor when the
     * enabling attribute is set, or by setHelperEnabled.
     */
    public ReaderHeader paddingHelper;
    /**
     * Called at the end of each onMeasure with whether positive helper padding was applied.
     */
    public ReaderHeader.HeaderListener measureListener;
    /**
     * Adapter position of the item that gets the underline; -1 means none, and draw then skips the
     * indicator.
     */
    public int focusedIndex = -1;
    /**
     * Signed progress toward the next item (positive) or the previous item (negative). Its
     * absolute value places the underline between the two items.
     */
    public float scrollOffset;
    /**
     * Drawn over the children in dispatchDraw, stretched to the view's full size.
     */
    public Drawable overlayDrawable;
    /**
     * Only created when either divider attribute is set; null means draw skips dividers.
     */
    public DividerDrawer dividerDrawer;

    public final Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final EdgeFader edgeFader;

    public FadingRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);
        // The stroke is twice the dimension. With round caps, the drawn line extends past both of
        // its end points by half this width.
        underlinePaint.setStrokeWidth(
                getResources().getDimensionPixelSize(R.dimen.news_feed_category_view_underline_size) * 2);
        underlinePaint.setStrokeCap(Paint.Cap.ROUND);
        underlinePaint.setStyle(Paint.Style.STROKE);
        underlinePaint.setColor(ThemeColors.getTextPrimaryColors(getContext()).getDefaultColor());
        ViewUtils.applyTheme(this, new ThemeListener(this, 1));

        edgeFader = new EdgeFader(context, attrs, this);

        {
            TypedArray a = context.obtainStyledAttributes(attrs, FaqItemStyleable.DividerViewGroup);
            try {
                // A drawer exists if either attribute is given. A missing color defaults to opaque
                // black and a missing size to 2 pixels.
                if (a.hasValue(0) || a.hasValue(1)) {
                    dividerDrawer = new DividerDrawer(
                            this, a.getColor(0, 0xFF000000),
                            a.getDimensionPixelSize(1, 2));
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if reading it throws.
                a.recycle();
            }
        }


        TypedArray a = context.obtainStyledAttributes(attrs, FaqItemStyleable.FadingRecyclerView);
        showIndicator = a.getBoolean(0, true);

        // The helper flags are only read when the helper is enabled; otherwise they keep their
        // false defaults.
        if (a.getBoolean(4, false)) {
            paddingHelper = new ReaderHeader(this);
            drawHelperEnabled = a.getBoolean(1, true);
            paddingEnabled = a.getBoolean(3, true);
            fadeDirty = a.getBoolean(2, false);
        }

        a.recycle();
    }

    /**
     * Picks the child whose horizontal center is nearest the view's center and returns its adapter
     * position; on a tie the earlier child wins because the test is strict. Example: width 400
     * gives center 200, and children centered at 150 and 260 differ by 50 and 60, so the first is
     * chosen. With no children, min stays null and null is passed on.
     */
    public int getCenterPosition()
    {
        int center = getWidth()/2;
        View min = null;
        int minDiff = Integer.MAX_VALUE;

        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            int childCenter = child.getLeft() + child.getWidth()/2;
            int diff = Math.abs(childCenter - center);
            if (diff < minDiff) {
                min = child;
                minDiff = diff;
            }
        }

        return getChildAdapterPosition(min);
    }

    /**
     * Builds a rect whose left is the middle of the view's padded content in parent coordinates,
     * whose width is the content width, and whose top holds the view's bottom. Example: left 100,
     * width 200 and padding 10 on each side give a content width of 180 and cx = 90 + 100 + 10 =
     * 200, so the result is Rect(200, bottom, 380, 0). draw reads only left, top and width from
     * it.
     */
    public static Rect getCenterBounds(View view)
    {
        int uwidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int cx = uwidth/2 + view.getLeft() + view.getPaddingLeft();
        return new Rect(cx, view.getBottom(), cx + uwidth, 0);
    }

    /**
     * Returns early when the helper's presence already matches the request. Otherwise it creates a
     * fresh helper or drops it, and requests layout so onMeasure recomputes padding and fading.
     */
    public void setHelperEnabled(boolean enabled)
    {
        if ((paddingHelper != null) == enabled) {
            return;
        }

        paddingHelper = enabled ? new ReaderHeader(this) : null;
        requestLayout();
    }

    public final void onScrollDirection(int direction)
    {
    }

    /**
     * Reduces the horizontal velocity to -1, 0 or 1, counting only speeds above the system minimum
     * fling velocity and flipping the sign in right-to-left layout. It passes that value to
     * onScrollDirection after the normal fling has run.
     */
    @Override
    public boolean fling(int velocityX, int velocityY)
    {
        int velocity = 0;
        int minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        if (Math.abs(velocityX) > minFlingVelocity) {
            velocity = (int) Math.signum(velocityX);
        }
        if (LayoutDirectionUtil.isRtl(this)) {
            velocity = -velocity;
        }

        boolean result = super.fling(velocityX, velocityY);
        onScrollDirection(velocity);
        return result;
    }

    @Override
    public void invalidateFade()
    {
        // Requests a layout and a redraw only when the flag goes from false to true, as onMeasure
        // applies it. Repeated calls while it is set do nothing.
        if (fadeDirty) {
            return;
        }
        fadeDirty = true;
        requestLayout();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // Calling super first puts the overlay above the children but below everything draw adds
        // after dispatchDraw returns.
        super.dispatchDraw(canvas);

        if (overlayDrawable != null) {
            overlayDrawable.setBounds(0, 0, getWidth(), getHeight());
            overlayDrawable.draw(canvas);
        }
    }

    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);

        if (paddingHelper != null && drawHelperEnabled) {
            paddingHelper.drawHeader(canvas);
        }

        // Draw divider if present
        DividerDrawer dividerDrawer = this.dividerDrawer;
        if (dividerDrawer != null) {
            ViewGroup group = dividerDrawer.group;
            final int childCount = group.getChildCount();

            final int dividerLeft = group.getPaddingLeft();
            final int dividerRight = group.getPaddingRight();

            final int height = dividerDrawer.dividerHeight;
            final int dividerTopOffset = height/2;
            // An odd height puts the extra pixel below the edge: height 5 gives 2 above and 3
            // below.
            final int dividerBottomOffset = height%2 == 0 ? height/2 : height/2 + 1;

            // The index advances while the child is read, so nextChild is the following sibling,
            // or null for the last child.
            for (int i = 0; i < childCount; ) {
                View child = group.getChildAt(i++);
                View nextChild = i < childCount ? group.getChildAt(i) : null;

                // A divider is drawn between a child marked "after" and a next child marked "before"
                Object afterTag = child.getTag(R.id.viewgroup_divider_after);
                // Tags are cast to Boolean, so a divider needs TRUE under the "after" id here and
                // under the "before" id on the next child. The last child never gets one.
                boolean shouldDrawDivider = afterTag != null && (Boolean) afterTag && nextChild != null;
                if (shouldDrawDivider) {
                    Object beforeTag = nextChild.getTag(R.id.viewgroup_divider_before);
                    shouldDrawDivider = beforeTag != null && (Boolean) beforeTag;
                }

                if (shouldDrawDivider) {
                    // The divider is centered on the bottom edge of the child
                    int top = child.getBottom();
                    int dL = dividerLeft;
                    int dTop = top - dividerTopOffset;
                    // The left edge is the group's left padding, while the right edge is the
                    // canvas width minus the group's right padding.
                    int dR = canvas.getWidth() - dividerRight;
                    int dBottom = top + dividerBottomOffset;

                    canvas.drawRect(dL, dTop, dR, dBottom, dividerDrawer.paint);
                }
            }
        }

        if (edgeFader != null) {
            edgeFader.draw(canvas, this,
                    getLeftFadingEdgeStrength(), getTopFadingEdgeStrength(),
                    getRightFadingEdgeStrength(), getBottomFadingEdgeStrength());
        }

        if (!showIndicator) {
            return;
        }

        final float scrollOffset = this.scrollOffset;
        final int index = focusedIndex;
        // No indicator without a focused position or at least one child.
        if (index == -1 || getChildCount() <= 0) {
            return;
        }

        // Stops when the focused position has no laid-out view.
        View currentView = getLayoutManager().findViewByPosition(index);
        if (currentView == null) {
            return;
        }

        View neighbourView = null;
        // A positive offset looks at the next position and a negative one at the previous; at zero
        // no neighbour is fetched.
        if (scrollOffset != 0) {
            neighbourView = getLayoutManager().findViewByPosition(index + (scrollOffset > 0 ? 1 : -1));
        }

        Rect currentBounds = getCenterBounds(currentView);
        // Without a laid-out neighbour, the target rect is the current one shifted right by the
        // current view's width, keeping the same top and width.
        Rect neighbourBounds = neighbourView == null
                ? new Rect(currentBounds.left + currentView.getWidth(),
                        currentBounds.top,
                        currentBounds.left + currentView.getWidth() + currentBounds.width(),
                        0)
                : getCenterBounds(neighbourView);

        float absOffset = Math.abs(scrollOffset);
        // Width, left and line height are each derived from the neighbour and current values with
        // absOffset through MathUtils.mapRange. Left is then moved back by half the width, because
        // getCenterBounds puts left at the content center.
        int midWidth = (int) MathUtils.mapRange(neighbourBounds.width(), currentBounds.width(), absOffset, currentBounds.width());
        int midLeft = (int) MathUtils.mapRange(neighbourBounds.left, currentBounds.left, absOffset, currentBounds.left) - midWidth/2;
        int midBottom = (int) MathUtils.mapRange(neighbourBounds.top, currentBounds.top, absOffset, currentBounds.top);

        // A horizontal line at midBottom, which comes from the bounds' top fields, that is, the
        // items' bottom edges.
        canvas.drawLine(midLeft, midBottom, midLeft + midWidth, midBottom, underlinePaint);
    }

    /**
     * Marks the fader invalidated and invalidates its view once; repeated calls while the flag
     * stays set do nothing.
     */
    @Override
    public void resetFade()
    {
        EdgeFader edgeFader = this.edgeFader;
        if (!edgeFader.invalidated) {
            edgeFader.invalidated = true;
            edgeFader.view.invalidate();
        }
    }

    @Override
    public void setFadeColor(ColorStateList color)
    {
        edgeFader.fadeColor = color;
        invalidate();
    }

    /**
     * Horizontal and vertical fading edge lengths both return the fader's single length.
     */
    @Override
    public int getHorizontalFadingEdgeLength()
    {
        return edgeFader.length;
    }

    /**
     * For linear layouts, top strength ramps with the vertical scroll offset up to the fader
     * length. Length 40 and offset 10 give 0.25, and an offset of 40 or more gives 1. A length of
     * 0 gives 1 for any non-negative offset without dividing. Other layout managers keep the
     * framework value.
     */
    @Override
    public float getTopFadingEdgeStrength()
    {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            int scrollY = computeVerticalScrollOffset();
            int length = edgeFader.length;
            return scrollY < length ? (float) scrollY/length : 1f;
        } else {
            return super.getTopFadingEdgeStrength();
        }
    }

    @Override
    public int getVerticalFadingEdgeLength()
    {
        return edgeFader.length;
    }

    @Override
    public void onScrollStateChanged(int state)
    {
        if (state == SCROLL_STATE_DRAGGING) {
            getCenterPosition();
        } else if (state == SCROLL_STATE_IDLE) {
            onScrollDirection(0);
        }
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        if (paddingHelper != null) {
            paddingHelper.onAttached();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if (paddingHelper != null) {
            paddingHelper.onConfigChanged();
        }
    }

    /**
     * With a helper and a width mode other than UNSPECIFIED (0), sets equal left and right padding
     * from the width, keeping top and bottom. Each fading edge is then enabled only when its flag
     * is set and the padding is positive. Without a helper, edges a flag could have enabled are
     * turned off. The listener hears afterwards whether positive padding was applied.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        boolean updatedPadding = false;
        if (paddingHelper != null) {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (mode != 0) {
                int padding = paddingHelper.computePadding(width);
                updatedPadding = padding > 0;
                // Makes requestLayout a no-op while setPadding runs inside measure.
                inPaddingUpdate = true;
                setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
                inPaddingUpdate = false;
                edgeFader.setHorizontalEnabled(paddingEnabled && padding > 0);
                edgeFader.setVerticalEnabled(fadeDirty && padding > 0);
            }
        } else {
            if (paddingEnabled) {
                edgeFader.setHorizontalEnabled(false);
            }
            if (fadeDirty) {
                edgeFader.setVerticalEnabled(false);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (measureListener != null) {
            measureListener.onMeasured(updatedPadding);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void requestLayout()
    {
        if (inPaddingUpdate) {
            return;
        }
        super.requestLayout();
    }
}
