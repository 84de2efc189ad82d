package unnamed;

import android.graphics.Bitmap;

public final class BitmapLoadListener implements ImageLoader.Listener {
    public final PlayerFragment target;

    public BitmapLoadListener(PlayerFragment target) {
        this.target = target;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, boolean fromCache) {
        target.imageView.setImageBitmap(bitmap);
    }

    @Override
    public final void onLoadFailed(ImageLoader.Request image, int exceptionId) {
        // Failure drops the pending request and resets the image view.
        target.pendingRequest = null;
        ImageViewUtils.reset(target.imageView);
    }
}
