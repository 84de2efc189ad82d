package org.chromium.components.embedder_support.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Stands in for the browser engine's view that pages are composited into; the stand-in composites nothing. */
public class ContentViewRenderView extends FrameLayout {
    /** The native compositor's handle. */
    public long b = 1;
    private boolean controlsVisible;
    private int controlsOffset;

    public ContentViewRenderView(Context context) {
        super(context);
    }

    /** Shows or hides the browser controls layer. */
    public void f(boolean visible) {
        controlsVisible = visible;
    }

    /** Moves the browser controls layer. */
    public void g(int offset, int height) {
        controlsOffset = offset;
    }
}
