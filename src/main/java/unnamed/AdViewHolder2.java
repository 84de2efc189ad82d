package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Holds the views of one ad layout (NormalAdHeaderHolder, SmallImageAdViewHolder2): findViews looks
 * them up in the root view, bind shows an ad item, recycle lets go of what bind loaded.
 */
public abstract class AdViewHolder2 {
    public final View rootView;

    public AdViewHolder2(View rootView) {
        this.rootView = rootView;
    }

    public abstract void findViews();

    public abstract void bind(AdItem item);

    public abstract void recycle();

    /** Loads the image at url into view; an empty url loads nothing. */
    public static void loadImage(String url, ImageView view) {
        if (url == null || url.isEmpty() || view == null) {
            return;
        }
        Picasso.get().load(url).into(view);
    }
}
