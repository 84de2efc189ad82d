package com.opera.android.utilities;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.opera.api.Callback;

/**
 * Hands the end of an image load into a view on to a callback: the bitmap shown, or null when the
 * load failed.
 */
public final class ImageCallback implements ImageLoader.Listener {
    public final ImageView view;
    public final Callback<Bitmap> callback;

    public ImageCallback(ImageView view, Callback<Bitmap> callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onLoaded(ImageView view, Bitmap bitmap) {
        callback.onResult(bitmap);
    }

    @Override
    public final void onFailed(ImageView view) {
        callback.onResult(null);
    }
}
