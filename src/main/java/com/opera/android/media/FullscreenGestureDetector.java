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
        // Up and cancel do the same reset: hide the overlay, clear the swipe flag, cancel any
        // pending scroll action, and drop the scroll start. The next gesture then starts from a
        // clean state.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP)
        {
            MediaPlayerFullscreenFragment.SwipeGestureHandler swipeHandler = owner.swipeHandler;
            swipeHandler.host.binding.gestureOverlay.setVisibility(View.GONE);
            swipeHandler.active = false;
            MediaPlayerFullscreenFragment.ScrollGestureHandler scrollHandler = owner.scrollHandler;
            scrollHandler.host.binding.gestureOverlay.setVisibility(View.GONE);
            MediaPlayerFullscreenFragment.PendingAction pendingAction = scrollHandler.pendingAction;
            if (pendingAction != null)
            {
                pendingAction.cancel();
                scrollHandler.pendingAction = null;
            }
            scrollHandler.gestureStart = null;
        }
        else if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL)
        {
            MediaPlayerFullscreenFragment.SwipeGestureHandler swipeHandler = owner.swipeHandler;
            swipeHandler.host.binding.gestureOverlay.setVisibility(View.GONE);
            swipeHandler.active = false;
            MediaPlayerFullscreenFragment.ScrollGestureHandler scrollHandler = owner.scrollHandler;
            scrollHandler.host.binding.gestureOverlay.setVisibility(View.GONE);
            MediaPlayerFullscreenFragment.PendingAction pendingAction = scrollHandler.pendingAction;
            if (pendingAction != null)
            {
                pendingAction.cancel();
                scrollHandler.pendingAction = null;
            }
            scrollHandler.gestureStart = null;
        }
        // Always delegates afterwards, so tap and fling detection still see the final event.
        return super.onTouchEvent(ev);
    }
}
