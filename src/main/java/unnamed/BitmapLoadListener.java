/*
 * Image-loader callback bound to a PlayerFragment: a loaded bitmap is shown in the fragment's
 * image view, while a failure clears the fragment's pending request and resets that same view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.opera.android.utilities.ImageLoader;

public final class BitmapLoadListener implements ImageLoader.Listener {
    public final PlayerFragment target;

    public BitmapLoadListener(PlayerFragment target) {
        this.target = target;
    }

    @Override
    public final void onLoaded(ImageView view, Bitmap bitmap) {
        target.imageView.setImageBitmap(bitmap);
    }

    @Override
    public final void onFailed(ImageView view) {
        target.pendingRequest = null;
        ImageViewUtils.reset(target.imageView);
    }
}
