package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A drawable that draws another one.
 */
public interface WrappingDrawable {
    Drawable getWrapped();
}
