/*
 * Turns a loaded site icon bitmap into a square drawable of the given size and hands it to the
 * wrapped listener. A null bitmap falls back to a color drawable built from the icon name, so the
 * listener is called in both cases.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.browser.operb.R;
import com.opera.api.Callback;

public final class MaskedIconCallback implements Callback {
    public final Context context;
    public final String iconName;
    public final Callback listener;
    public final int size;

    public MaskedIconCallback(Context context, int size, String iconName, Callback listener) {
        this.context = context;
        this.size = size;
        this.iconName = iconName;
        this.listener = listener;

    }

    @Override
    public final void onResult2(Object result) {
        Bitmap bmp = (Bitmap)result;
        Drawable drawable;
        if (bmp != null) {
            TypedArray typedArray = context.obtainStyledAttributes(new int[] { R.attr.maskShape });
            // The theme's mask shape defaults to 0 when unset; the array is recycled right after
            // the read, as TypedArray requires.
            int maskShape = typedArray.getInt(0, 0);
            typedArray.recycle();
            drawable = new MaskedBitmapDrawable(maskShape, bmp, (MaskProvider)context.getSystemService("com.opera.android.graphics.MASK_PROVIDER_SERVICE"));
            drawable.setBounds(0, 0, size, size);
        } else {
            drawable = SiteIcons.createColorDrawable(context, iconName, size);
        }
        listener.onResult2(drawable);
    }
}
