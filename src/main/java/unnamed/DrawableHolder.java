package unnamed;

import android.graphics.drawable.Drawable;

/** Holds a drawable that a delayed action hides once it is no longer shown. */
public final class DrawableHolder {
    public final Drawable drawable;

    public DrawableHolder(Drawable drawable) {
        this.drawable = drawable;
    }
}
