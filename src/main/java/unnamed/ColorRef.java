package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

/** A colour named by a colour resource or by a theme attribute, resolved in the context drawn in. */
public final class ColorRef {
    public final int id;
    public final boolean isAttr;

    private ColorRef(int id, boolean isAttr) {
        this.id = id;
        this.isAttr = isAttr;
    }

    public static ColorRef fromColorRes(int colorRes) {
        return new ColorRef(colorRes, false);
    }

    public static ColorRef fromAttr(int attr) {
        return new ColorRef(attr, true);
    }

    public int resolve(Context context) {
        if (!isAttr) {
            return context.getColor(id);
        }
        TypedArray a = context.obtainStyledAttributes(new int[] {id});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorRef && ((ColorRef) o).id == id && ((ColorRef) o).isAttr == isAttr;
    }

    @Override
    public int hashCode() {
        return id * 2 + (isAttr ? 1 : 0);
    }
}
