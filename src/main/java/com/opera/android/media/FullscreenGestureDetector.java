package com.opera.android.media;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Adds cleanup on ACTION_UP and ACTION_CANCEL. The base listener interface has no callback for the
 * end of a gesture, so the swipe and scroll state is reset here instead.
 */
public final class FullscreenGestureDetector extends GestureDetector
{
    @NonNull
    public final MediaPlayerFullscreenFragment.GestureController owner;

    public FullscreenGestureDetector(Context context, MediaPlayerFullscreenFragment.GestureController listener,
            @NonNull MediaPlayerFullscreenFragment.GestureController owner)
    {
        super(context, listener);
        this.owner = owner;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev)
    {
        // Up and cancel do the same reset: the swipe indicator is hidden, a swipe seek ends and a
        // level swipe drops its target. The next gesture then starts from a clean state.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
        {
            MediaPlayerFullscreenFragment.SeekGestureState seek = owner.seekState;
            seek.indicator.binding.swipeIndicator.setVisibility(View.GONE);
            seek.seeking = false;
            MediaPlayerFullscreenFragment.VolumeBrightnessGestures levels = owner.volumeBrightness;
            levels.pendingTarget = null;
            levels.activeTarget = null;
        }
        // Always delegates afterwards, so tap and fling detection still see the final event.
        return super.onTouchEvent(ev);
    }
}
