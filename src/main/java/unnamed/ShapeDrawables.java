package unnamed;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;

/** Plain shapes shown in place of an image until it loads. */
public final class ShapeDrawables {
    private ShapeDrawables() {
    }

    /** A size x size square of the colour, its corners rounded by radius. */
    public static ShapeDrawable createRoundRect(int size, int radius, int color) {
        float[] radii = new float[8];
        Arrays.fill(radii, radius);
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        drawable.getPaint().setColor(color);
        return drawable;
    }
}
