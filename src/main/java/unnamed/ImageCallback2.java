package unnamed;

import android.widget.ImageView;

/**
 * Told how loading an image into a view ended (AdFeedViewHolder's source icon); the view shows
 * what the loader put into it, so there is nothing more to do.
 */
public final class ImageCallback2 implements com.squareup.picasso.Callback {
    public final ImageView view;

    public ImageCallback2(ImageView view) {
        this.view = view;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(Exception e) {
    }
}
