package unnamed;

import android.graphics.Point;

/** How favorites are laid out on the screen: a cell's size and the inset at the grid's edges. */
public final class LayoutConfig {
    public final Point size;
    public final int padding;

    public LayoutConfig(Point size, int padding) {
        this.size = size;
        this.padding = padding;
    }
}
