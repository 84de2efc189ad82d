/*
 * Exposes a drawable's alpha as an Integer-typed Property named drawableAlphaCompat, so property
 * animators can read and write it through the shared INSTANCE.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public final class DrawableAlphaProperty extends Property {
    public static final DrawableAlphaProperty INSTANCE = new DrawableAlphaProperty();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
        new WeakHashMap();
    }

    @Override // android.util.Property
    public final Object get(Object drawableCompat) {
        // Boxes the int alpha into an Integer to match the declared property type.
        return ((Drawable)drawableCompat).getAlpha();
    }

    @Override // android.util.Property
    public final void set(Object drawableCompat, Object value) {
        ((Drawable)drawableCompat).setAlpha(((Integer)value).intValue());
    }
}
