package org.chromium.third_party.android.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

/**
 * Stands in for the browser engine's pull-to-refresh layout: the content it holds, filling it, a
 * spinner circle that the overscroll handler moves, scales and animates, and the refreshing state. The spinner's drawable
 * keeps its ring's values and draws nothing.
 */
public class SwipeRefreshLayout extends ViewGroup {
    /** The spinner's colours. */
    public int A;
    public int B;
    /** The overscroll distance pulled so far. */
    public float D;
    /** The refresh listener. */
    public d b;
    /** Whether a refresh gesture is being let go. */
    public boolean c;
    /** The distance to pull before a release refreshes. */
    public float d;
    /** The spinner's resting offset. */
    public int f;
    /** Whether a pull is under way. */
    public boolean h;
    /** Whether the layout is refreshing. */
    public boolean i;
    public final Interpolator j = new DecelerateInterpolator(2f);
    /** The spinner circle. */
    public final CircleImageView k;
    /** The offset an animation starts from. */
    public int m;
    /** The scale an animation starts from. */
    public float n;
    /** The spinner's current offset. */
    public int o;
    /** The spinner drawable. */
    public final MaterialProgressDrawable p = new MaterialProgressDrawable();
    /** The animation moving the spinner back. */
    public Animation s;
    /** Listens to the end of the spinner's animations. */
    public Animation.AnimationListener t;
    /** How far the spinner travels when pulled all the way. */
    public float u;
    public boolean w;
    /** The spinner circle's size. */
    public int x;
    public int y;
    /** Whether the spinner's travel is counted from its resting offset. */
    public boolean z;
    /** The animation scaling the spinner away. */
    public final Animation F = new Animation() {
        @Override
        protected void applyTransformation(float interpolatedTime, android.view.animation.Transformation t) {
            b(1f - interpolatedTime);
        }
    };

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        x = y = (int) (40 * density);
        d = 64 * density;
        u = d;
        k = new CircleImageView(context);
        k.setVisibility(View.GONE);
        addView(k);
        F.setDuration(150L);
    }

    /** The content (each child but the spinner) fills the layout inside its padding; the spinner sits at its offset. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child != k) {
                child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
        int left = (width - x) / 2;
        k.layout(left, o, left + x, o + y);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child != k) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        k.measure(MeasureSpec.makeMeasureSpec(x, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(y, MeasureSpec.EXACTLY));
    }

    /** Where the pull started. */
    public float downY;

    /** A downward drag while enabled and not refreshing is a pull: the layout takes it over. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            h = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isEnabled() && !i
                && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            h = true;
        }
        return h;
    }

    /** The pull's distance is the overscroll; let go past the distance to pull, it refreshes and tells the listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && h) {
            D = event.getY() - downY;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean pulled = h && action == MotionEvent.ACTION_UP && D > d;
            h = false;
            D = 0;
            if (pulled) {
                d(true, true);
            }
        }
        return true;
    }

    /** Puts the spinner back to rest. */
    public void a() {
        k.clearAnimation();
        p.stop();
        k.setVisibility(View.GONE);
        k.setScaleX(1f);
        k.setScaleY(1f);
        e(f - o);
        h = false;
        i = false;
    }

    /** Scales the spinner. */
    public void b(float progress) {
        k.setScaleX(progress);
        k.setScaleY(progress);
    }

    /** Marks whether a refresh gesture is being let go. */
    public void c(boolean releasing) {
        c = releasing;
    }

    /** Starts or ends refreshing; with notify set, a started refresh is reported to the listener. */
    public void d(boolean refreshing, boolean notify) {
        if (i == refreshing) {
            return;
        }
        i = refreshing;
        if (refreshing) {
            k.setVisibility(View.VISIBLE);
            p.start();
            if (notify && b != null) {
                b.onRefresh();
            }
        } else {
            p.stop();
        }
    }

    /** Moves the spinner by an offset. */
    public void e(int offset) {
        k.bringToFront();
        k.offsetTopAndBottom(offset);
        o = k.getTop();
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            d(true, false);
        } else {
            a();
        }
    }

    /** The spinner ring's colours, used in turn; the first one shows first. */
    public void setColorSchemeColors(int... colors) {
        MaterialProgressDrawable.Ring ring = p.c;
        ring.colors = colors;
        ring.setColorIndex(0);
        ring.a();
    }

    /** The colour of the circle behind the spinner. */
    public void setProgressBackgroundColorSchemeColor(int color) {
        k.setBackgroundColor(color);
        p.c.backgroundColor = color;
    }

    /** Listens for refreshes. */
    public interface d {
        /** The user let go of a pull long enough to refresh. */
        default void onRefresh() {
        }
    }

    /** The spinner circle. */
    public static class CircleImageView extends ImageView {
        /** Listens to the end of the circle's animation. */
        public Animation.AnimationListener b;

        public CircleImageView(Context context) {
            super(context);
        }

        @Override
        public void onAnimationStart() {
            super.onAnimationStart();
            if (b != null) {
                b.onAnimationStart(getAnimation());
            }
        }

        @Override
        public void onAnimationEnd() {
            super.onAnimationEnd();
            if (b != null) {
                b.onAnimationEnd(getAnimation());
            }
        }
    }
}
