package org.chromium.ui;

/** Stand-in for the browser engine (Chromium): placeholder. */
public interface OverscrollRefreshHandler {
}
