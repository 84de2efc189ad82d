package com.opera.android.mainmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A coordinator layout that follows the speed of the touches it dispatches; the vertical speed
 * of the last gesture (pixels a second) stays readable after it ends.
 */
public class VelocityTrackingCoordinatorLayout extends CoordinatorLayout {
    public VelocityTracker velocityTracker;
    public float yVelocity;

    public VelocityTrackingCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            } else {
                velocityTracker.clear();
            }
            yVelocity = 0;
        }
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                velocityTracker.computeCurrentVelocity(1000);
                yVelocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
