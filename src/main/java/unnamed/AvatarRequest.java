package unnamed;

import android.graphics.Bitmap;

import com.opera.android.utilities.BitmapLoader;
import com.opera.api.Callback;

/** One avatar load of an image loader: the key (the avatar's URL), its size and who hears the image. */
public final class AvatarRequest {
    public final BitmapLoader loader;
    public final String key;
    public final int width;
    public final int height;
    public final Callback<Bitmap> callback;

    public AvatarRequest(BitmapLoader loader, String key, int width, int height, Callback<Bitmap> callback) {
        this.loader = loader;
        this.key = key;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    /** The entry of the key has loaded: its image goes to the callback. */
    public final void onLoaded(BitmapLoader.Entry entry) {
        this.callback.onResult2(entry.bitmap);
    }
}
