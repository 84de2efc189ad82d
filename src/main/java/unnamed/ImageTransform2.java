package unnamed;

import android.graphics.Bitmap;

import com.opera.android.utilities.ImageLoader;

/**
 * The transform a search suggestion's image goes through (SearchSuggestionViewHolder): the image is
 * already loaded at the row's icon size, and its mask is applied when it is shown, so the bitmap
 * passes through as it is. getKey names it (TransformFailure).
 */
public final class ImageTransform2 implements ImageLoader.Transform {

    @Override
    public final Bitmap transform(Bitmap bitmap) {
        return bitmap;
    }

    public final String getKey() {
        return "ImageTransform";
    }
}
