/*
 * Immutable set of placement values for a bubble (an index, an anchor rectangle, x/y offsets, a
 * gravity and a mirrored flag); ParamsProvider lets callers build one on demand.
 */
package com.opera.android.bubbleview;

import android.graphics.Rect;

public final class BubbleParams {
    public interface ParamsProvider {

        public BubbleParams create();
    }

    public final int index;
    public final Rect anchor;
    public final int offsetX;
    public final int offsetY;
    public final int gravity;
    public final boolean mirrored;

    public BubbleParams(
            int index,
            int offsetX,
            int offsetY,
            int gravity,
            Rect anchor,
            boolean mirrored
    ) {
        this.index = index;
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.gravity = gravity;
        this.mirrored = mirrored;
    }

    /**
     * Shorthand that fixes gravity at 3 and mirrored at false; note that the full constructor
     * takes the anchor after the offsets, not before them.
     */
    public BubbleParams(int index, Rect anchor, int offsetX, int offsetY) {
        this(index, offsetX, offsetY, 3, anchor, false);
    }
}
