package unnamed;

import android.widget.ImageView;

/** Told when an ad card's image has loaded into its view; nothing follows either outcome. */
public final class ImageViewLoadCallback implements com.squareup.picasso.Callback {
    public final ImageView imageView;

    public ImageViewLoadCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }
}
