package unnamed;

import android.graphics.Bitmap;

import com.opera.android.utilities.ImageLoader;
import com.opera.api.Callback;

/** An image fetch's end told as whether it loaded (ResultHandler kind 11: an endpoint is kept when its icon loads). */
public final class DispatchTask4 extends ImageLoader.Callback {
    public final Callback callback;

    public DispatchTask4(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        callback.onResult2(bitmap != null);
    }
}
