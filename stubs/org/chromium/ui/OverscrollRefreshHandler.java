package org.chromium.ui;

/** Stands in for the browser engine's handler of an overscroll that pulls to refresh. */
public interface OverscrollRefreshHandler {
    boolean start(int type, float startX, float startY, boolean navigateForward);

    void pull(float xDelta, float yDelta);

    void release(boolean allowRefresh);

    void reset();
}
