package unnamed;

import android.graphics.drawable.GradientDrawable;

/** A shape drawable whose fill follows the theme's accent colour (ClickListenerA kind 8 recolours it). */
public final class GradientDrawableHolder {
    public final GradientDrawable drawable;

    public GradientDrawableHolder(GradientDrawable drawable) {
        this.drawable = drawable;
    }
}
