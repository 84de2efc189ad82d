package unnamed;

import android.graphics.Bitmap;

import com.opera.api.Callback;

/**
 * Hands a rendered page, picked by kind, to where it is shown. Kind 4 (PdfPageAdapter): the page
 * bitmap of a page holder, which keeps it (to recycle it later) and shows it; the holder's render
 * is then done.
 */
public final class PageBitmapCallback implements Callback<Bitmap> {
    public final Object target;
    public final int kind;

    public PageBitmapCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Bitmap bitmap) {
        if (kind == 4) {
            PdfPageAdapter.PageViewHolder holder = (PdfPageAdapter.PageViewHolder) target;
            holder.renderTask = null;
            holder.pageBitmap = bitmap;
            holder.imageView.setImageBitmap(bitmap);
        }
    }
}
