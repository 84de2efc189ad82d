package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Holds a spinner over its background (a button's, while it works). Filled, the spinner shows
 * and the container's other content is hidden; a progress of 1 ends the spinning.
 */
public class SpinnerContainer extends LayoutDirectionFrameLayout {
    public final PullSpinner spinner;
    public boolean filled;
    public float progress;
    /** Runs when the spinner has been hidden; cleared when it runs. */
    public Runnable pendingHide;

    public SpinnerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new PullSpinner(context, null);
        int size = Math.round(getResources().getDisplayMetrics().density * 24);
        addView(spinner, new LayoutParams(size, size, Gravity.CENTER));
        spinner.setVisibility(GONE);
    }

    /** Shows the spinner over the background, the other children hidden, or the other way round. */
    public void setFilled(boolean filled) {
        if (this.filled == filled) return;
        this.filled = filled;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) {
                getChildAt(i).setVisibility(filled ? INVISIBLE : VISIBLE);
            }
        }
        spinner.setVisibility(filled ? VISIBLE : GONE);
        spinner.setState(filled ? PullSpinner.STATE_SPINNING : PullSpinner.STATE_IDLE);
    }

    /** At a progress of 1 the spinning ends and onHidden runs. */
    public void setProgress(float progress, Runnable onHidden) {
        this.progress = progress;
        if (progress >= 1f) {
            pendingHide = onHidden;
            setFilled(false);
            Runnable hide = pendingHide;
            pendingHide = null;
            if (hide != null) {
                hide.run();
            }
        }
    }
}
