package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.browser.operb.R;
import com.opera.android.utilities.ImageLoader;

/**
 * Shows a live score team logo once its load ends: the loaded logo, or the bundled default logo
 * when the load failed (as for a team without a logo link).
 */
public final class ImageLoadListener implements ImageLoader.Listener {
    public final ImageView image;

    public ImageLoadListener(ImageView image) {
        this.image = image;
    }

    @Override
    public final void onLoaded(ImageView view, Bitmap bitmap) {
        image.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailed(ImageView view) {
        image.setImageDrawable(DrawableUtils2.getDrawable(image.getContext(), R.drawable.ic_live_score_default_logo));
        image.setVisibility(View.VISIBLE);
    }
}
