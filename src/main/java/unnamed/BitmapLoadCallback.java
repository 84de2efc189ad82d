/*
 * Shows a bitmap that has finished loading in the holder's item image view. When a bitmap arrives,
 * its pixel size is reported through the size callback before the drawable is built and set. A
 * null result clears the image and skips the size callback.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Size;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapLoadCallback extends com.opera.android.utilities.BitmapCallback {
    public final Function1<Size, Unit> sizeCallback;
    public final Resources resources;
    public final FrameViewHolder.InfoBarViewHolder holder;

    public BitmapLoadCallback(FrameViewHolder.InfoBarViewHolder infoBarViewHolder, Function1<Size, Unit> sizeCallback, Resources resources) {
        super();
        this.holder = infoBarViewHolder;
        this.sizeCallback = sizeCallback;
        this.resources = resources;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        ImageView imageView = this.holder.item.image;
        BitmapDrawable bitmapDrawable = null;
        // A null bitmap leaves bitmapDrawable null, so setImageDrawable(null) removes any earlier
        // image.
        if (bitmap != null) {
            // For example, a 640 by 360 bitmap reports Size(640, 360) before it is displayed.
            Size size = new Size(bitmap.getWidth(), bitmap.getHeight());
            this.sizeCallback.invoke(size);
            bitmapDrawable = new BitmapDrawable(this.resources, bitmap);
        }
        imageView.setImageDrawable(bitmapDrawable);
    }
}
