package org.chromium.ui.display;

import android.graphics.Point;

/** Stands in for the browser engine's display of a window: its size. */
public class DisplayAndroid {
    /** The display's size in pixels. */
    public final Point size = new Point();
}
