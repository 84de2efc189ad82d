package com.opera.android.ui;

/**
 * A request shown in an overlay slot (DispatchRunnable2 kind 17): its listener is the adapter
 * that knows the slot (BarStateListener) the request's view was put in.
 */
public class ShowRequest {
    /** Hears the request; the slot's adapter (ListenerAdapter) carries the slot as its target. */
    public interface Listener {
    }

    public Listener listener;

    public final void setListener(Listener listener) {
        this.listener = listener;
    }
}
