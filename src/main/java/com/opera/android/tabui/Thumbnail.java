package com.opera.android.tabui;

import android.graphics.Bitmap;

/**
 * A tab's thumbnail as the engine's thumbnail cache hands it back: its bitmap.
 */
public final class Thumbnail {
    public final Bitmap bitmap;

    public Thumbnail(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
