/*
 * Linear layout of BottomIndicatorButtons with a rounded line drawn under the selected one. select
 * swaps the selection, moves a layout listener to the new button and calls animateIndicator. That
 * method measures the button's label or spinner and animates the line's width and position away
 * from their current values. onDraw reads currentX and currentWidth, so whatever updates them
 * during the animation moves the line.
 */
package com.opera.android.custom_views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.LinearLayout;

import com.browser.operb.R;

import unnamed.ArrayUtils;
import unnamed.IndicatorUpdateListener;
import unnamed.InterpolatorFactory;
import unnamed.LayoutChangeListener;
import unnamed.ViewClickDispatcher;
import unnamed.ViewUtils;

/**
 * A View where widgets are placed adjacent to one another in a single directional order. Indicator
 * animates underlined under the button
 */
public class BottomIndicatorButtonGroup extends LinearLayout {
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BottomIndicatorButton selectedButton;

    /**
     * Position and width of the line as it is drawn, in this layout's coordinates.
     */
    public float currentWidth;
    public float currentX;

    /**
     * Where the running animation is heading. New values are checked against these so an identical
     * animation is not restarted.
     */
    public float targetWidth;
    public float targetX;

    public ValueAnimator indicatorAnimator;

    public final LayoutChangeListener layoutChangeListener;

    public static final PathInterpolator INTERPOLATOR =
            InterpolatorFactory.createPath(0f, 0f, 0.2f, 1f);


    public BottomIndicatorButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        layoutChangeListener = new LayoutChangeListener(this, 1);
        setWillNotDraw(false);
        // 2 dp doubled gives a 4 dp stroke, centered on the button's bottom edge.
        indicatorPaint.setStrokeWidth(ArrayUtils.dpToPixels(2f, getResources()) * 2);
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        ViewClickDispatcher clickDispatcher = new ViewClickDispatcher(this, 1);
        ViewUtils.applyThemeAndNotify(this, clickDispatcher);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The first child starts as the selection. Because it is already selectedButton, select
        // (if the child is not yet selected) unselects and reselects the same view, which attaches
        // the layout listener and runs the first animation.
        selectedButton = (BottomIndicatorButton) getChildAt(0);
        select(selectedButton);
    }

    public final void select(BottomIndicatorButton view) {
        // Selecting the button that is already selected does nothing.
        if (!view.isSelected()) {
            selectedButton.setSelected(false);
            selectedButton.removeOnLayoutChangeListener(layoutChangeListener);
            selectedButton = view;
            selectedButton.setSelected(true);
            selectedButton.addOnLayoutChangeListener(layoutChangeListener);
            animateIndicator();
        }
    }

    public final void animateIndicator() {
        BottomIndicatorButton view = selectedButton;
        View label = view.loading ? view.findViewById(R.id.spinner) :
                view.findViewById(com.vellatec.R.id.text);
        float width = label.getMeasuredWidth();
        // Adds the button's x to the child's x, giving a position in this layout's coordinates.
        float x = view.getX() + (!view.loading ? view.findViewById(com.vellatec.R.id.text)
                : view.findViewById(R.id.spinner)).getX();

        // While an animation runs, the new values are compared with its target; otherwise they are
        // compared with the drawn values. For example, a line at x 0, width 40 asked to go to x 0,
        // width 40 does not animate.
        boolean animate = indicatorAnimator != null ? targetX != x || targetWidth != width :
                currentWidth != width || currentX != x;
        if (!animate) {
            return;
        }

        if (indicatorAnimator != null) {
            // Cancelling runs the old end listener, which clears the field. The new animator is
            // assigned after that, so it is not lost.
            indicatorAnimator.cancel();
        }

        float startValue = currentX;
        float direction = x > startValue ? 1 : -1;

        // Signed distance, equal to x minus the start: moving from 100 to 20 gives -80. The
        // animator interpolates only the width; the update listener receives this start and
        // distance.
        float distance = Math.abs(x - startValue) * direction;
        this.indicatorAnimator = ValueAnimator.ofFloat(currentWidth, width)
                .setDuration(300);

        targetWidth = width;
        targetX = x;

        indicatorAnimator.setInterpolator(INTERPOLATOR);
        indicatorAnimator.addUpdateListener(
                new IndicatorUpdateListener(this, startValue, distance));
        indicatorAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                indicatorAnimator = null;
            }
        });
        indicatorAnimator.start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float startX = currentX;
        // The line sits on the selected button's bottom edge.
        float startY = selectedButton.getBottom();
        float stopX = startX + currentWidth;

        canvas.drawLine(startX, startY, stopX, startY, indicatorPaint);
    }


}
