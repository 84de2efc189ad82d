package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

/** Reads a dimension from styled attributes, following a value that points at a theme attribute. */
public final class DimensionResolver {
    private DimensionResolver() {
    }

    public static int getDimensionPixelSize(Context context, TypedArray attributes, int index, int fallback) {
        TypedValue value = new TypedValue();
        if (!attributes.getValue(index, value) || value.type != TypedValue.TYPE_ATTRIBUTE) {
            return attributes.getDimensionPixelSize(index, fallback);
        }
        TypedArray themed = context.getTheme().obtainStyledAttributes(new int[]{value.data});
        try {
            return themed.getDimensionPixelSize(0, fallback);
        } finally {
            themed.recycle();
        }
    }
}
