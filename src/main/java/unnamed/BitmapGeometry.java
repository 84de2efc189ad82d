package unnamed;

import android.graphics.Point;
import android.util.Size;

/** The geometry of a generated page bitmap: its size and its offset in the page. */
public final class BitmapGeometry {
    public final Size size;
    public final Point point;

    public BitmapGeometry(Size size, Point point) {
        this.size = size;
        this.point = point;
    }
}
