package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.opera.api.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * A Picasso target that hands the loaded bitmap to a callback, or null when the load fails (the
 * reading list's page icon then falls back to a letter avatar).
 */
public final class ImageTarget implements Target {
    public final Callback<Bitmap> callback;

    public ImageTarget(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        callback.onResult(bitmap);
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
        callback.onResult(null);
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
