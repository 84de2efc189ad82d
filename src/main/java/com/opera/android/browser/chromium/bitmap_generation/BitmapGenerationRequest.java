package com.opera.android.browser.chromium.bitmap_generation;

import android.util.Size;

/**
 * One request to generate a page bitmap: the source's size, the result (which takes the source's
 * size when the generation succeeds; TaggedCallback3 tag 0), and the callback told the outcome
 * (a GeneratorCallback).
 */
public final class BitmapGenerationRequest {
    /** A bitmap's description: its size (null until known). */
    public static final class Image {
        public Size size;
    }

    public final Image source = new Image();
    public final Image result = new Image();
    public final Object callback;

    public BitmapGenerationRequest(Object callback) {
        this.callback = callback;
    }
}
