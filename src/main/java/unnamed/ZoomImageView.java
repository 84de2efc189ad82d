/*
 * Image view that adds pinch zoom, double-tap zoom, dragging and fling panning on top of
 * ScalableView's matrices and scale limits. onTouchEvent sends every event to a
 * ScaleGestureDetector. While no pinch is in progress it also sends the event to a
 * GestureDetector, whose listener handles taps, scrolls and flings. Both inner listeners read and
 * change the scale, translation and animation state in ScalableView fields, and the next touch
 * down cancels a running fling or zoom animation. The locked flag turns off touch handling.
 * scaleEnabled, doubleTapZoomEnabled and flingEnabled each turn off one feature, and flingEnabled
 * also controls dragging.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;

public class ZoomImageView extends ScalableView {

    public boolean doubleTapZoomEnabled = true;
    /**
     * The zoom added by one double tap. onScaleRangeChanged sets it to half the scale range plus
     * 0.5, so with min 1 and max 4 it is 2.0.
     */
    public float doubleTapStep;

    public ZoomImageView.GestureListener gestureListener;
    public GestureDetector gestureDetector;
    /**
     * Event time of the last ACTION_POINTER_UP on the uptime clock. onFling uses it to drop flings
     * that start within 150 ms of lifting one finger of a multi-touch gesture.
     */
    public long lastMultiTouchTime;
    public ZoomImageView.ScaleListener scaleListener;
    public ScaleGestureDetector scaleDetector;
    public boolean scaleEnabled = true;
    public boolean flingEnabled = true;

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleListener = new ScaleListener();
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
        gestureListener = new GestureListener();
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    @Override
    public final void onScaleRangeChanged() {
        getMinScale();
        getMaxScale();
        getMaxScale();
        getMinScale();
        doubleTapStep = (getMaxScale() - getMinScale()) / 2f + 0.5f;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.locked) return false;
        int actionType = event.getActionMasked();
        if (actionType == MotionEvent.ACTION_POINTER_UP) { // 6
            this.lastMultiTouchTime = event.getEventTime();
        }
        // The scale detector sees every event. The gesture detector is skipped during a pinch, so
        // it cannot scroll or fling at the same time.
        this.scaleDetector.onTouchEvent(event);
        if (!this.scaleDetector.isInProgress()) {
            this.gestureDetector.onTouchEvent(event);
        }
        // A pinch can leave the scale up to 0.1 below the minimum. Lifting the last finger
        // animates it back to the minimum over 50 ms around the current focus point.
        if (actionType == MotionEvent.ACTION_UP) { // 1
            if (!this.locked) {
                if (getScale() < getMinScale()) {
                    // Animate back to the minimum scale
                    float scale = getMinScale();
                    PointF focus = this.focusPoint;
                    float focusX = focus.x;
                    float focusY = focus.y;
                    animateScale(scale, focusX, focusY, 50L);
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        /**
         * The first onScale callback this listener gets only sets this flag and applies no scale.
         */
        public boolean scaleStarted = false;

        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            float spanDiff = detector.getCurrentSpan() - detector.getPreviousSpan();
            ZoomImageView callingObject = ZoomImageView.this;
            float scaledZoom = callingObject.getScale() * detector.getScaleFactor();
            if (callingObject.scaleEnabled) {
                // Calls with no span change are ignored. The new scale is clamped between 0.1
                // below the minimum and the maximum. With min 1, max 4, scale 1.2 and factor 0.5,
                // the product 0.6 becomes 0.9, and the ACTION_UP handling later returns it to 1.
                if (scaleStarted && spanDiff != 0.0f) {
                    callingObject.userInteracted = true;
                    float maxZoom = callingObject.getMaxScale();
                    float newZoom = Math.max(scaledZoom, callingObject.getMinScale() - 0.1f);
                    callingObject.setScale(Math.min(maxZoom, newZoom), detector.getFocusX(), detector.getFocusY());
                    callingObject.getClass();
                    callingObject.invalidate();
                } else {
                    if (!scaleStarted) scaleStarted = true;
                }
            }
            return true;
        }
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onDoubleTap(MotionEvent event) {
            ZoomImageView callingObject = ZoomImageView.this;
            if (callingObject.doubleTapZoomEnabled) {
                // When quick scale is on, the double tap is left to the scale detector's
                // double-tap-and-drag zoom, and no step zoom is done here.
                if (callingObject.scaleDetector.isQuickScaleEnabled()) {
                    return true;
                }
                callingObject.userInteracted = true;
                float startZoom = callingObject.getScale();
                float maxZoom = callingObject.getMaxScale();
                float minZoom = callingObject.getMinScale();
                float targetZoom = startZoom + callingObject.doubleTapStep;
                // Stepping past the maximum wraps back to the minimum. With min 1, max 4 and step
                // 2, taps go 1, then 3, then 5, which exceeds 4 and becomes 1. The clamp below
                // keeps the target within range.
                if (targetZoom > maxZoom) targetZoom = minZoom;
                targetZoom = Math.min(callingObject.getMaxScale(), Math.max(targetZoom, callingObject.getMinScale()));
                callingObject.animateScale(targetZoom, event.getX(), event.getY(), callingObject.animationDuration);
            }
            callingObject.getClass();
            return super.onDoubleTap(event);
        }

        @Override
        public final boolean onDown(MotionEvent event) {
            ZoomImageView callingObject = ZoomImageView.this;
            // Cancelling here stops a running fling or zoom animation as soon as the user touches
            // again. While locked, the method returns false to report the down as not handled.
            if (callingObject.runningAnimator != null) {
                callingObject.runningAnimator.cancel();
                callingObject.runningAnimator = null;
            }
            return !callingObject.locked;
        }

        @Override
        public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            ZoomImageView callingObject = ZoomImageView.this;
            if (!callingObject.flingEnabled) return false;
            if (event1 == null || event2 == null) return false;
            if (event1.getPointerCount() > 1 || event2.getPointerCount() > 1) return false;
            if (callingObject.scaleDetector.isInProgress()) return false;
            if (SystemClock.uptimeMillis() - callingObject.lastMultiTouchTime > 150L) {
                // Pannable when zoomed in or when the image does not fit inside the view
                boolean shouldContinue;
                if (callingObject.getScale() > 1.0f) {
                    shouldContinue = true;
                } else {
                    // The draw matrix is the base matrix followed by the user matrix. The image
                    // bounds mapped through it are compared with the view bounds, and an image
                    // that lies wholly inside the view has nothing to pan.
                    Matrix drawMatrix = callingObject.drawMatrix;
                    drawMatrix.set(callingObject.baseMatrix);
                    drawMatrix.postConcat(callingObject.userMatrix);
                    RectF mappedBounds = callingObject.mappedBounds;
                    drawMatrix.mapRect(mappedBounds, callingObject.imageBounds);
                    shouldContinue = !callingObject.viewBounds.contains(mappedBounds);
                }
                // A pan starts only when the fling is faster than four times the minimum fling
                // velocity on either axis.
                if (shouldContinue && (Math.abs(velocityX) > callingObject.minFlingVelocity * 4 || Math.abs(velocityY) > callingObject.minFlingVelocity * 4)) {
                    float baseScaleFactor = 2.f;
                    // The pan multiplier is half the scale, clamped to 2..3: scale 1 gives 2,
                    // scale 5 gives 2.5 and scale 8 gives 3. Each pan distance is the view size
                    // times this multiplier times the velocity's share of the maximum fling
                    // velocity. At width 1000, multiplier 2 and half the maximum velocity, panX is
                    // 1000.
                    float scaleFactor = Math.min(Math.max(baseScaleFactor, callingObject.getScale() / baseScaleFactor), 3.f);
                    float panX = (float) callingObject.getWidth() * scaleFactor * (velocityX / callingObject.maxFlingVelocity);
                    float panY = (float) callingObject.getHeight() * scaleFactor * (velocityY / callingObject.maxFlingVelocity);
                    callingObject.userInteracted = true;
                    double distance = Math.sqrt(Math.pow(panY, 2.0) + Math.pow(panX, 2.0));
                    // The duration is the pan distance divided by 5, clamped to 300..800 ms. A
                    // 1000 px pan gives 200, which is raised to 300; a pan of 4000 px or more
                    // gives 800.
                    long duration = (long) Math.min(Math.max(300.0, distance / 5.0), 800.0);

                    ValueAnimator animatorX = ValueAnimator.ofFloat(0.0f, panX).setDuration(duration);
                    ValueAnimator animatorY = ValueAnimator.ofFloat(0.0f, panY).setDuration(duration);

                    if (callingObject.runningAnimator != null) {
                        callingObject.runningAnimator.cancel();
                        callingObject.runningAnimator = null;
                    }
                    callingObject.runningAnimator = new AnimatorSet();
                    ((AnimatorSet) callingObject.runningAnimator).playTogether(animatorX, animatorY);
                    callingObject.runningAnimator.setDuration(duration);
                    callingObject.runningAnimator.setInterpolator(new DecelerateInterpolator());
                    callingObject.runningAnimator.start();
                    // Both animators run from 0 to the full pan offset. FlingUpdateListener
                    // receives both of them but is attached only to the Y animator, and
                    // FlingEndListener is attached to the whole set.
                    animatorY.addUpdateListener(new FlingUpdateListener(callingObject, animatorX, animatorY));
                    callingObject.runningAnimator.addListener(new FlingEndListener(callingObject));
                    callingObject.postInvalidate();
                    return true;
                }
            }
            return false;
        }

        @Override
        public final void onLongPress(MotionEvent event) {
            ZoomImageView callingObject = ZoomImageView.this;
            if (!callingObject.isLongClickable() || callingObject.scaleDetector.isInProgress()) return;
            callingObject.setPressed(true);
            callingObject.performLongClick();
        }

        @Override
        public final boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
            ZoomImageView callingObject = ZoomImageView.this;
            if (!callingObject.flingEnabled) return false;
            if (event1 == null || event2 == null) return false;
            if (event1.getPointerCount() > 1 || event2.getPointerCount() > 1) return false;
            if (callingObject.scaleDetector.isInProgress()) return false;
            // Dragging uses the same pannability test as onFling: the scale is above 1, or the
            // image bounds are not wholly inside the view.
            boolean shouldContinue;
            if (callingObject.getScale() > 1.f) {
                shouldContinue = true;
            } else {
                Matrix drawMatrix = callingObject.drawMatrix;
                drawMatrix.set(callingObject.baseMatrix);
                drawMatrix.postConcat(callingObject.userMatrix);
                RectF mappedBounds = callingObject.mappedBounds;
                drawMatrix.mapRect(mappedBounds, callingObject.imageBounds);
                shouldContinue = !callingObject.viewBounds.contains(mappedBounds);
            }
            if (shouldContinue) {
                callingObject.userInteracted = true;
                // GestureDetector reports distance as the previous position minus the current one,
                // so the negated values move the image with the finger.
                callingObject.translate(-distanceX, -distanceY);
                callingObject.invalidate();
                return true;
            } else {
                return false;
            }
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent event) {
            ZoomImageView callingObject = ZoomImageView.this;
            callingObject.getClass();
            callingObject.getClass();
            return true;
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent event) {
            return !ZoomImageView.this.locked;
        }
    }
}
