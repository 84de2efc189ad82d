package com.opera.android.utilities;

import android.graphics.Bitmap;

/** Told the bitmap a load brought; null when the load brought none. */
public abstract class BitmapCallback {
    public abstract void onBitmapLoaded(Bitmap bitmap);
}
