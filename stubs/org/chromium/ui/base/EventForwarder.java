package org.chromium.ui.base;

/** Stands in for the browser engine's forwarder of input events to a page; the stand-in's pages take none. */
public class EventForwarder {
    /** Cancels a fling at a time. */
    public void a(long timeMs) {
    }

    /** Scrolls to an offset. */
    public void e(int y, float x) {
    }
}
