/*
 * A PlayerView whose touches go to an optional GestureDetector. A double tap on the left or right
 * half seeks back or forward through SeekGestureHandler, provided that direction is allowed. A
 * single tap performs a click only while no seek steps are pending. With gestureDetector null,
 * touches fall back to PlayerView's own handling.
 */
package com.opera.android.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.PlayerView;

public class QuickJumpPlayerView extends PlayerView {
    @Nullable
    public GestureDetector gestureDetector;

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @NonNull
        public final SeekGestureHandler controller;

        public GestureListener(@NonNull SeekGestureHandler controller) {
            this.controller = controller;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent event) {
            SeekGestureHandler controller = this.controller;
            float x = event.getX();
            float halfWidth = (float) controller.container.getWidth() / 2F;
            boolean result;

            // For example, with a width of 1080 the half width is 540, so a tap at x = 300 seeks
            // back and one at x = 800 seeks forward.
            boolean seekBack = x < halfWidth;
            // Back requires canSeekBack and forward requires hasSeekLimit; otherwise the double
            // tap is left unhandled.
            if (controller.canSeekBack && seekBack || controller.hasSeekLimit && !seekBack) {
                controller.seek(seekBack);
                result = true;
            } else {
                result = false;
            }
            return result;
        }

        @Override
        public final boolean onSingleTapConfirmed(@NonNull MotionEvent event) {
            // While seek steps are pending, the tap is consumed without performClick.
            return controller.seekSteps > 0 || QuickJumpPlayerView.this.performClick();
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent event) {
            return controller.handleTap(event);
        }
    }

    public QuickJumpPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        GestureDetector gestureDetector = this.gestureDetector;
        if (gestureDetector == null) {
            return super.onTouchEvent(event);
        }

        gestureDetector.onTouchEvent(event);
        // Returning true even when the detector ignores the event keeps the whole gesture stream
        // coming here; super is not called on this path.
        return true;
    }
}
