package com.opera.android.flow;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.AnimationUpdateListener;
import unnamed.ClickListenerA;
import unnamed.ViewUtils;

/**
 * Root of a flow message row: the time label on top (content), which folds away when the row is
 * collapsed, and the message below it. alignment places the message: 0 for messages from other
 * devices, 1 for this device's own messages and 2 for the welcome row.
 */
public class MyFlowMessageRoot extends LinearLayout {
    public int alignment;
    public boolean expanded = true;
    public ValueAnimator expandAnimator;
    public View content;
    public Drawable outgoingBackground;
    public Drawable outgoingForeground;
    public Drawable incomingForeground;
    public Drawable welcomeBackground;
    public Drawable welcomeForeground;

    public MyFlowMessageRoot(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        // Loads the message drawables now and again on every theme change.
        ClickListenerA themeListener = new ClickListenerA(this, 5);
        ViewUtils.applyThemeAndNotify(this, themeListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** The visible share of the time label: 1 expanded, 0 collapsed, in between while animating. */
    private float getExpandProgress() {
        if (expandAnimator != null) {
            return ((Float) expandAnimator.getAnimatedValue()).floatValue();
        }
        return expanded ? 1.0f : 0.0f;
    }

    public final void setExpanded(boolean expand, boolean animate) {
        if (expandAnimator != null) {
            expandAnimator.cancel();
            expandAnimator = null;
        }
        if (expand == expanded) {
            return;
        }
        expanded = expand;
        if (!animate || content == null) {
            if (content != null) {
                content.setAlpha(expand ? 1.0f : 0.0f);
            }
            requestLayout();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(expand ? 0.0f : 1.0f, expand ? 1.0f : 0.0f);
        animator.setDuration(200);
        animator.addUpdateListener(new AnimationUpdateListener(this, 1));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (expandAnimator == animation) {
                    expandAnimator = null;
                    requestLayout();
                }
            }
        });
        expandAnimator = animator;
        animator.start();
    }

    /** The height of the time label that is folded away. */
    private int getCollapsedHeight() {
        if (content == null || content.getVisibility() == GONE) {
            return 0;
        }
        int height = content.getMeasuredHeight();
        return height - Math.round(getExpandProgress() * height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - getCollapsedHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        setGravity(alignment == 1 ? Gravity.END : alignment == 2 ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        super.onLayout(changed, l, t, r, b);
        int collapsed = getCollapsedHeight();
        // The time label slides up out of the clipped bounds as the row collapses.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(-collapsed);
        }
        updateDrawables();
    }

    /** Puts the background and foreground of the current alignment around the message part. */
    public final void updateDrawables() {
        int top = content == null ? 0 : content.getBottom();
        Drawable[] drawables = {outgoingBackground, outgoingForeground, incomingForeground,
                welcomeBackground, welcomeForeground};
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setBounds(0, Math.max(0, top), getWidth(), getHeight());
            }
        }
    }

    private Drawable background() {
        return alignment == 1 ? outgoingBackground : alignment == 2 ? welcomeBackground : null;
    }

    private Drawable foreground() {
        return alignment == 1 ? outgoingForeground : alignment == 2 ? welcomeForeground : incomingForeground;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = background();
        if (drawable != null) {
            drawable.draw(canvas);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Drawable drawable = foreground();
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == outgoingBackground || who == outgoingForeground || who == incomingForeground
                || who == welcomeBackground || who == welcomeForeground || super.verifyDrawable(who);
    }
}
