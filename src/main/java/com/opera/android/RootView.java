package com.opera.android;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.opera.android.utilities.MainThread;

import unnamed.DeferredAction;
import unnamed.DeferredTaskRunner;

/**
 * The root of the browser's view tree. It keeps the system window insets, and views inside it
 * register with its tracker; each change schedules one update of the system bars from the
 * tracked views.
 */
public class RootView extends FrameLayout {
    public final ViewTracker tracker = new ViewTracker(this, new DeferredAction(this, 1));
    public final ViewTracker viewTracker = tracker;
    /** The tint the status bar's color is multiplied by: white (no change) unless something dims the screen. */
    public final StatusBarTint statusBarTint = new StatusBarTint();

    public static final class StatusBarTint {
        public final State state = new State();

        public static final class State {
            public int color = 0xFFFFFFFF;
        }
    }

    /** True while a system bar update is posted and has not run yet. */
    public boolean updatePending;
    public boolean layoutScheduled;
    public final Runnable layoutRunnable = () -> {
        layoutScheduled = false;
        if (isAttachedToWindow()) requestLayout();
    };
    public int topInset;
    public int bottomInset;
    /** In immersive mode the status bar stays black whatever the views ask for. */
    public boolean immersive;
    /** Views that want a transparent status bar; while any do, it is transparent. */
    public int transparencyRequests;
    /** The window of the activity this view is attached to; null while detached. */
    public WindowEventDispatcher windowDispatcher;

    public RootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Schedules one system bar update; requests made while one is pending are folded into it. */
    public final void refresh() {
        if (updatePending) return;
        updatePending = true;
        MainThread.post(new DeferredTaskRunner(this, 9));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            windowDispatcher = new WindowEventDispatcher(((Activity) context).getWindow());
        }
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        windowDispatcher = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        int top = insets.getSystemWindowInsetTop();
        int bottom = insets.getSystemWindowInsetBottom();
        if (top != topInset || bottom != bottomInset) {
            topInset = top;
            bottomInset = bottom;
            requestLayout();
        }
        return super.onApplyWindowInsets(insets);
    }
}
