/*
 * A LayerDrawable whose onLevelChange returns false without passing the level on, so each layer
 * keeps the level it was given.
 */
package com.opera.android.wallpaper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class StaticLevelLayerDrawable extends LayerDrawable {
    public StaticLevelLayerDrawable(Drawable[] drawableArr) {
        super(drawableArr);
    }

    @Override // android.graphics.drawable.LayerDrawable, android.graphics.drawable.Drawable
    public final boolean onLevelChange(int level) {
        return false;
    }
}
