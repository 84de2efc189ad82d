package com.opera.android.flow;

import com.opera.android.touch.TouchHandler;

/** The Flow share controller (ResultHandler4 kind 0): reaches the touch handler through its host. */
public final class FlowController {

    /** What the controller runs in: hands out the touch handler, or null when there is none. */
    public interface Host {
        TouchHandler getTouchHandler();
    }

    public final Host host;

    public FlowController(Host host) {
        this.host = host;
    }
}
