/*
 * Holds a view, a color read through a property delegate, and a Path built from an empty list in
 * that color. getColor always reads the delegate through the first entry of PROPERTIES.
 */
package unnamed;

import android.view.View;

import com.opera.hype.image.editor.Path;
import kotlin.reflect.KProperty;

public final class PathColorHolder {

    public final View view;

    public PathColorHolder(View view) {
        this.view = view;
        colorDelegate = new PathColorProperty(0xffffffff, 0xffffffff, this);
        // Must run after colorDelegate is assigned, because getColor reads through it; the color
        // reaches the path as an int copied at this moment.
        path = new Path(EmptyLists.EMPTY, getColor());
    }

    public final PathColorProperty colorDelegate;

    public final int getColor() {
        return ((Number) colorDelegate.getValue(PathColorHolder.this, PROPERTIES[0])).intValue();
    }

    public static final KProperty[] PROPERTIES = new KProperty[]{new kotlin.jvm.internal.MutablePropertyReference1Impl(PathColorHolder.class, "color", "getColor()I", 0)};

    public final Path path;
}
