/*
 * A two-thumb slider that selects a range of integer values between minValue and maxValue. The two
 * thumb views come from an inflated layout and are moved with translationX. onTouchEvent drags one
 * thumb, converts both thumb centres back to values with thumbValue, and stores them in startValue
 * and endValue. When a listener is set, each value change is saved as the night mode schedule
 * start and end times in the settings of the fragment behind the listener. In right-to-left
 * layouts the bounds are swapped, and the start and end values are swapped back before they are
 * saved.
 */
package com.opera.android.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.browser.operb.R;
import com.opera.android.nightmode.NightModeSettingsFragment;
import com.opera.android.settings.SettingsManager;

import java.util.concurrent.TimeUnit;

import unnamed.DelegatingCallback3;
import unnamed.FaqItemStyleable;
import unnamed.LayoutDirectionUtil;
import unnamed.MathUtils;
import unnamed.ThemeChangeCallback;
import unnamed.ViewUtils;

/**
 * A custom view showing a slider for selecting a value range.
 */
public class RangedSeekBar extends FrameLayout {

    // Thumb positions are only updated once construction is done.
    public final boolean initialized;

    /**
     * Both thumbs are positioned only through translationX, on top of wherever the inflated layout
     * places them.
     */
    public final View startThumb;
    public final View endThumb;

    // Scratch var.
    public final Rect hitRect = new Rect();

    /**
     * trackPaint fills the whole track and rangePaint fills the selected part.
     */
    public final Paint trackPaint = new Paint();
    public final Paint rangePaint = new Paint();

    /**
     * Thumb width in pixels; half of it (integer division) is the offset from a thumb's x to its
     * centre.
     */
    public final int thumbWidth;
    public final int trackRadius;
    public final int trackThickness;

    public final RectF trackRect = new RectF();

    public RangeChangeListener listener;

    // current range values
    public int startValue = 0;
    /**
     * Set from the thumb positions during drags; in RTL they hold the left-to-right values from
     * before the swap done for the listener.
     */
    public int endValue;

    // Range of this RangeSeekBar.
    public int minValue = 0;
    /**
     * In RTL the min attribute lands here and the max attribute in minValue, so the left end maps
     * to the max attribute and the right end to the min attribute.
     */
    public int maxValue;

    // 1: not dragging, 2: dragging the start thumb, 3: dragging the end thumb
    public int dragState = 1;
    public int dragOffset;

    public RangedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater.from(context).inflate(R.layout.ranged_seekbar, this);

        startThumb = findViewById(R.id.start_thumb);
        endThumb = findViewById(R.id.end_thumb);

        Resources resources = getResources();
        thumbWidth = resources.getDimensionPixelSize(R.dimen.seekbar_ranged_thumb_width);
        trackThickness = resources.getDimensionPixelSize(R.dimen.seekbar_ranged_track_thickness);
        trackRadius = resources.getDimensionPixelSize(R.dimen.seekbar_ranged_track_radius);

        TypedArray ta = context.obtainStyledAttributes(attrs, FaqItemStyleable.RangedSeekBar);

        int min = ta.getInteger(1, 0);
        if (LayoutDirectionUtil.isRtl(this)) {
            maxValue = min;
        } else {
            minValue = min;
        }
        // During construction updateThumbPositions returns at once because initialized is still
        // false, so the thumbs are first placed by onLayout.
        updateThumbPositions();
        int max = ta.getInteger(0, 100);
        if (LayoutDirectionUtil.isRtl(this)) {
            minValue = max;
        } else {
            maxValue = max;
        }
        updateThumbPositions();
        ta.recycle();

        setWillNotDraw(false);

        ThemeChangeCallback styleHelper = new ThemeChangeCallback(this, 0);
        ViewUtils.applyTheme(this, styleHelper);
        styleHelper.apply(this);
        initialized = true;
    }

    /**
     * Maps an x coordinate to a value by its fraction of the padded track, rounded to the nearest
     * integer. Example: with a track from 0 to 200, min 0 and max 48, x = 100 gives 0.5 and the
     * value 24. An x outside the track gives a value beyond the bounds, since nothing clamps it.
     */
    private int mapXToValue(float x) {
        float pctLeft = (x - (getLeft() + getPaddingLeft())) /
                ((getRight() - getPaddingRight()) - (getLeft() + getPaddingLeft()));

        return Math.round((maxValue - minValue) * pctLeft + minValue);
    }

    public final int thumbValue(View v) {
        // Uses the thumb's centre, which is its x plus half the thumb width.
        return mapXToValue((int)(v.getX() + thumbWidth / 2));
    }

    public final void updateThumbPositions() {
        if (!initialized) return;
        // The reverse of mapXToValue. Each thumb's x is the track start moved back by half a
        // thumb, plus the value's fraction of the track width, so the thumb's centre lands on the
        // value's position.
        float ox = getLeft() - thumbWidth / 2;
        float startX = ox;
        startX += Math.round(((startValue - minValue) * 1f / (maxValue - minValue)) *
                ((getRight() - getPaddingRight()) - (getLeft() + getPaddingLeft())));

        startThumb.setTranslationX(startX);

        float endX = getLeft() - thumbWidth / 2;
        endX += Math.round(((endValue - minValue) * 1f / (maxValue - minValue)) *
                ((getRight() - getPaddingRight()) - (getLeft() + getPaddingLeft())));

        endThumb.setTranslationX(endX);
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is trackThickness tall, with each half rounded up, and is centred vertically
        // in the height below the top padding.
        int top = (int) ((getHeight() - getPaddingTop()) / 2 -
                Math.ceil(trackThickness / 2.0f) + getPaddingTop());
        int bot = (int) ((getHeight() - getPaddingTop()) / 2 +
                Math.ceil(trackThickness / 2.0f) + getPaddingTop());
        int start = getLeft() + getPaddingLeft();
        int end = getRight() - getPaddingRight();
        trackRect.set(start, top, end, bot);
        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, trackPaint);

        // When the start thumb is on the left, the range is the span between the two thumb
        // centres. Otherwise the range wraps around and is drawn in two parts: from the track
        // start to the end thumb, and from the start thumb to the track end.
        if (startThumb.getX() < endThumb.getX()) {
            trackRect.set(
                    (int) (startThumb.getX() + thumbWidth / 2),
                    top,
                    (int) (endThumb.getX() + thumbWidth / 2),
                    bot
            );
            canvas.drawRoundRect(trackRect, trackRadius, trackRadius, rangePaint);
        } else {
            start = (int) (endThumb.getX() + thumbWidth / 2);
            end = (int) (startThumb.getX() + thumbWidth / 2);
            trackRect.set(
                    getLeft() + getPaddingLeft(),
                    top,
                    start,
                    bot
            );
            canvas.drawRoundRect(trackRect, trackRadius, trackRadius, rangePaint);

            trackRect.set(
                    end,
                    top,
                    getRight() - getPaddingRight(),
                    bot
            );
            canvas.drawRoundRect(trackRect, trackRadius, trackRadius, rangePaint);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Routing through onTouchEvent lets a down on a thumb take the gesture away from child
        // views; a down elsewhere returns false and leaves it to them.
        return onTouchEvent(ev);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Thumb positions depend on this view's left and right, so they are recomputed whenever
        // the bounds change; this is also where they are first placed.
        if (changed) updateThumbPositions();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The start thumb is tested first, so where the two hit rects overlap, the start thumb
        // wins.
        if (action == MotionEvent.ACTION_DOWN) {
            // evaluate down event
            boolean ret = false;
            View target = startThumb;
            // if the start thumb is in the right region,
            targetSelect:
            {
                startThumb.getHitRect(hitRect);

                if (hitRect.contains((int) event.getX(), (int) event.getY())) {
                    // stop evaluating, it's the start thumb
                    break targetSelect;
                }
                target = endThumb;
                endThumb.getHitRect(hitRect);
                if (hitRect.contains((int) event.getX(), (int) event.getY())) {
                    break targetSelect;
                }
                target = null;
            }

            if (target != null) {
                // have a target!
                ret = true;
                // offset from the actual view start is important. otherwise, we jump to x location
                // of touch down.
                dragOffset = (int) event.getX() - (int) target.getX();
                target.setPressed(true);

                dragState = target == startThumb ? 2 : 3;
            }
            // don't handle parent scrolling or focus if we're not in drag mode
            return ret;
        }
        if (dragState == 1) {
            // not dragging, we are done here
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // snap the thumbs to the positions of their values.
            (dragState == 2 ? startThumb : endThumb).setPressed(false);
            dragState = 1;
            // Snapping uses the rounded values, so a thumb released between steps moves to the
            // exact position of its step.
            updateThumbPositions();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {

            if (getParent() != null) {
                // keep the parent from intercepting the drag
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            View target = dragState == 2 ? startThumb : endThumb;
            // Location change
            float x = event.getX();

            // set the position of the selected seek bar
            int offsetX = (int) x - dragOffset - getPaddingLeft();

            // Bound by this seek bar's edges.
            float newX = MathUtils.clamp(offsetX, getLeft() - thumbWidth / 2, (getRight() - getPaddingLeft() - getPaddingRight()) - thumbWidth / 2);

            // keep the thumbs at least half a thumb apart.
            int delta = Math.abs((int) (newX - (dragState == 2 ? endThumb : startThumb).getTranslationX()));
            // The move is dropped when it would bring the thumb within half a thumb of the other
            // one, measured between translations, or when the position has not changed. Example:
            // with thumbWidth 40 and the other thumb at 100, any new x from 81 to 119 is refused.
            if (delta < thumbWidth / 2 || newX == target.getTranslationX()) {
                return true;
            }

            target.setTranslationX(newX);
            invalidate();
            // Values come from the new thumb centres, so they change in whole steps while the
            // thumb itself moves pixel by pixel.
            int startVal = thumbValue(startThumb);
            int endVal = thumbValue(endThumb);
            // The listener is reached only when a value actually changes, not on every pixel of
            // movement.
            if (endVal != endValue || startVal != startValue) {
                endValue = endVal;
                startValue = startVal;
                // if rtl mode, map back onto end values.
                if (LayoutDirectionUtil.isRtl(this)) {
                    int temp = startVal;
                    startVal = endVal;
                    endVal = temp;
                }
                if (listener != null) {
                    // The listener is cast to DelegatingCallback3 and its delegate to the night
                    // mode settings fragment; a listener of any other type fails the cast.
                    NightModeSettingsFragment fragment =
                            (NightModeSettingsFragment) ((DelegatingCallback3) listener).delegate;
                    // Values are half-hour steps starting at noon.
                    int endSlot = endVal > 24 ? endVal - 24 : endVal + 24;
                    TimeUnit unit = TimeUnit.MINUTES;
                    // Example from the slot mapping: endVal 10 gives slot 34, which is 1020
                    // minutes or 61,200,000 ms; endVal 30 gives slot 6, which is 180 minutes.
                    long endMillis = unit.toMillis(endSlot * 30);
                    SettingsManager manager = fragment.settingsManager;
                    // Each preference write passes the new millis, the value currently stored
                    // under the same key (0 if absent), and the key.
                    manager.preferences.putLongPair(endMillis,
                            manager.preferences.getLong("night_mode_schedule_end", 0L), "night_mode_schedule_end");
                    // The start time uses the same mapping as the end time: values above 24 move
                    // back 24 slots, others move forward 24, and each slot is 30 minutes.
                    long startMillis = unit.toMillis((startVal > 24 ? startVal - 24 : startVal + 24) * 30);
                    manager.preferences.putLongPair(startMillis,
                            manager.preferences.getLong("night_mode_schedule_start", 0L), "night_mode_schedule_start");
                }
            }
        }
        return true;
    }

    public interface RangeChangeListener {
    }
}
