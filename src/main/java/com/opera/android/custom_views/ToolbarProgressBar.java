package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import org.chromium.base.ObserverList;

/**
 * The page loading bar under the toolbar. It shows while a load runs (a progress between 0 and
 * 100, or the indeterminate mode) and hides when it ends; its listeners hear the start and the
 * end. A progress is animated to unless immediate is set for it.
 */
public class ToolbarProgressBar extends ProgressBar {
    public final ObserverList<Listener> observers = new ObserverList<>();
    /** The next progress is shown at once, without animating. */
    public boolean immediate;
    /** Set while a load is shown. */
    public boolean progressStarted;
    private boolean running;

    public ToolbarProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        setVisibility(INVISIBLE);
    }

    @Override
    public synchronized void setProgress(int progress) {
        if (observers == null) {
            // Called by the framework while constructing.
            super.setProgress(progress);
            return;
        }
        boolean animate = !immediate;
        immediate = false;
        super.setProgress(progress, animate);
        updateRunning();
    }

    @Override
    public synchronized void setIndeterminate(boolean indeterminate) {
        super.setIndeterminate(indeterminate);
        if (observers != null) {
            updateRunning();
        }
    }

    private void updateRunning() {
        boolean nowRunning = isIndeterminate() || (getProgress() > 0 && getProgress() < getMax());
        if (nowRunning == running) return;
        running = nowRunning;
        progressStarted = nowRunning;
        setVisibility(nowRunning ? VISIBLE : INVISIBLE);
        for (Listener listener : observers) {
            if (nowRunning) {
                listener.onStarted();
            } else {
                listener.onFinished();
            }
        }
    }

    public interface Listener {
        void onStarted();

        void onFinished();
    }
}
