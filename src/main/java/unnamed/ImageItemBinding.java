package unnamed;

import android.view.View;

import com.opera.android.custom_views.StylingImageView;

/** The views of an image item row: its root and the image that takes the clicks. */
public final class ImageItemBinding implements ViewBinding {
    public final View root;
    public final StylingImageView image;

    public ImageItemBinding(View root, StylingImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
