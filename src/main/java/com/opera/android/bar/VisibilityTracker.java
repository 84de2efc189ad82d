package com.opera.android.bar;

import java.util.ArrayList;

/**
 * Whether a button state is on screen: it is while any of the views showing it is visible. The
 * views add themselves while they hold the state and call update when their visibility changes.
 */
public final class VisibilityTracker {
    public final ArrayList<Observer> observers = new ArrayList<>();
    public boolean visible;
    public Listener listener;

    /** Works out the visibility again and tells the listener when it changed. */
    public void update() {
        boolean nowVisible = false;
        for (Observer observer : observers) {
            if (observer.isVisible()) {
                nowVisible = true;
                break;
            }
        }
        if (nowVisible == visible) return;
        visible = nowVisible;
        if (listener != null) {
            listener.onVisibilityChanged(nowVisible);
        }
    }

    /** A view showing the state. */
    public interface Observer {
        boolean isVisible();
    }

    public interface Listener {
        void onVisibilityChanged(boolean visible);
    }
}
